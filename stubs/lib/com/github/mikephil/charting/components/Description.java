/* Stand-in for MPAndroidChart (see animation/Easing): the chart's description text (bottom right). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /** The text drawn while the description is enabled. */
    public String getText() {
        return "Description Label";
    }
}
