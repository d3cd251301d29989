/*
 * Immutable value holding one menu entry's id, non-null title, and optional icon and tint, with
 * equality, hashing and text form all taken over the four fields.
 */
package net.pelvevik.androidcolocator.bottomsheet;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetMenuItem {
    private final Drawable icon;
    private final int id;
    private final ColorStateList tint;
    private final String title;
    public BottomSheetMenuItem(int id, String title, Drawable icon, ColorStateList tint) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.tint = tint;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final ColorStateList getTint() {
        return this.tint;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BottomSheetMenuItem)) {
            return false;
        }
        if(this.id != ((BottomSheetMenuItem)other).id) {
            return false;
        }
        if(!Intrinsics.areEqual(this.title, ((BottomSheetMenuItem)other).title)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.icon, ((BottomSheetMenuItem)other).icon)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.tint, ((BottomSheetMenuItem)other).tint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 as ((id*31 + title.hashCode())*31 + iconHash)*31
        // + tintHash, with a null icon or tint counting as 0, and int overflow wraps. For id 2 and
        // title "a" (hash 97) with no icon or tint, this gives ((62+97)*31)*31 = 152799.
        int code = this.id * 0x1F + this.title.hashCode();
        Drawable drawable = this.icon;
        int hash = code * 0x1F;
        int res = (hash + (drawable == null ? 0 : drawable.hashCode())) * 0x1F;
        ColorStateList colorStateList = this.tint;
        return res + (colorStateList == null ? 0 : colorStateList.hashCode());
    }

    @Override
    public String toString() {
        return "BottomSheetMenuItem(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ", tint=" + this.tint + ")";
    }
}
