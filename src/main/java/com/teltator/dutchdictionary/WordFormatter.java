package com.teltator.dutchdictionary;

/**
 * Gives the meaning text that the lists, the meaning screen and the quiz show.
 */
public class WordFormatter {

    /**
     * The shipped meanings are plain text and are shown as they are; data, the "Data" value that
     * HomeFragment stores, is not applied to them.
     */
    public static String formatMeaning(String meaning, String data) {
        return meaning;
    }
}
