/*
 * Plain holder for a title, subtitle and start and end index.
 */
package app.lanvomex.model;

public class DisplayItem {
    public String title;
    public String subtitle;
    public int startIndex;
    public int endIndex;
}
