package com.dalravik.urantiabookfree;

import java.util.ArrayList;

import model.Book;

/**
 * Holds the bookmark list that the drawer's click listener fills.
 */
public final class HelperImportExportBookmark {
    public static final ArrayList<Book> bookMarkList = new ArrayList<>();

    public static ArrayList<Book> getBookMarkList() {
        return bookMarkList;
    }
}
