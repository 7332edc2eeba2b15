/*
 * Three packed color ints for text and two fills; the game screen builds one and passes it to both
 * pads.
 */
package app.theme;

public final class Theme {
    public final int textColor;
    public final int primaryColor;
    public final int secondaryColor;

    public Theme(int textColor, int primaryColor, int secondaryColor) {
        this.textColor = textColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }
}
