// Stand-in for Material's Chip: a CheckBox holding its ChipDrawable.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public ChipDrawable chipDrawable;

    public Chip(Context context) {
        super(context);
    }
}
