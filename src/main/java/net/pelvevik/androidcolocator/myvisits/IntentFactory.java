/*
 * Sets the signatures for building Android Intents that open screens for products, programs,
 * people, exhibitors, links and lists of strings. Every method takes a Context. Several also take
 * a list together with an int index into that list. The interface leaves the target screens and
 * the extras to its implementations.
 */
package net.pelvevik.androidcolocator.myvisits;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.products2.Product;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.forms.model.Person;

public interface IntentFactory {
    Intent createForDetails(Context context, List<Product> products, int index, String text);

    Intent createForItem(Context context, Program program);

    Intent createForItems(Context context, List<Program> programs, int index);

    Intent createForList(Context context, List<? extends Person> people, int index, String text);

    Intent createForLink(Context context, String text1, String text2, String text3, boolean flag1, boolean flag2);

    Intent createForSource(Context context, Exhibitor exhibitor);

    Intent createForStrings(Context context, String text, List<String> values, int value1, int value2);
}
