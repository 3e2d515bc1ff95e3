package model;

/**
 * One ubook row; favorite and status hold "1" or "0".
 */
public final class Book {
    public String id;
    public String link;
    public String title;
    public String content;
    public String paper;
    public String favorite;
    public String status;
}
