// Stand-in for the Bukkit server API, not the real one: a written book's title, author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta extends ItemMeta {
	private String title;
	private String author;
	private final List<String> pages = new ArrayList<>();

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void addPage(String... added) {
		pages.addAll(Arrays.asList(added));
	}

	public String getTitle() {
		return title;
	}

	public String getAuthor() {
		return author;
	}

	public List<String> getPages() {
		return pages;
	}

	@Override
	public String toString() {
		return "book \"" + title + "\" by " + author + ", pages " + pages;
	}
}
