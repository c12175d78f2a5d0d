/*
 * Compares two SortModels by index letter and then pinyin, never by name.
 */
package com.zaldefen.ulifeplus.views.country;

import java.util.Comparator;

/**
 * Orders countries by index letter, "#" last, then by pinyin.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.sortLetters);
        boolean other2 = "#".equals(o2.sortLetters);
        // Exactly one is "#", and that one sorts after, e.g. "#" against "A" returns 1.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byLetter = o1.sortLetters.compareTo(o2.sortLetters);
        return byLetter != 0 ? byLetter : o1.pinyin.compareToIgnoreCase(o2.pinyin);
    }
}
