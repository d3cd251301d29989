/*
 * Turns a menu resource into a list of BottomSheetMenuItem. It inflates the resource into a
 * throwaway MenuBuilder with the support inflater, then copies each item's id, title text, icon
 * and icon tint in menu order. It holds no state, and callers use the shared INSTANCE.
 */
package net.pelvevik.androidcolocator.bottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemInflater {
    public static final MenuItemInflater INSTANCE = new MenuItemInflater();
    private MenuItemInflater() {
    }

    @SuppressLint(value={"RestrictedApi"})
    public final List<BottomSheetMenuItem> loadMenuItems(Context context, int menuRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        MenuBuilder menuBuilder = new MenuBuilder(context);
        new androidx.appcompat.view.SupportMenuInflater(context).inflate(menuRes, menuBuilder);
        ArrayList<BottomSheetMenuItem> list = new ArrayList<>(menuBuilder.size());
        int size = menuBuilder.size();
        // The size check guards the do-while, so an empty menu returns an empty list. With three
        // items the loop reads indexes 0, 1 and 2 and stops when next reaches 3.
        if(size > 0) {
            int index = 0;
            do {
                int next = index + 1;
                MenuItem menuItem = menuBuilder.getItem(index);
                Intrinsics.checkNotNullExpressionValue(menuItem, "getItem(index)");
                MenuItemImpl item = (MenuItemImpl)menuItem;
                list.add(new BottomSheetMenuItem(item.getItemId(), item.getTitle().toString(), item.getIcon(), item.getIconTintList()));
                if(next >= size) {
                    break;
                }

                index = next;
            }
            while(true);
        }

        return list;
    }
}
