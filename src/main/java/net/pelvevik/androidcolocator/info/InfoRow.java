/*
 * Describes one info row: its text, optional tap intent, icon resource, icon tint and text
 * direction.
 */
package net.pelvevik.androidcolocator.info;

import android.content.Intent;

public interface InfoRow {

    String getText();

    Intent getIntent();

    Integer getIconTint();

    int getIconRes();

    Integer getTextDirection();
}
