/*
 * Represents one word entry with an int id, its text, a pairIds string and an optional linked
 * Idiom in pairIdiom, plus static string constants for stored column names. Two constructors
 * exist, one leaving pairIds null, and neither fills pairIdiom, which is set only through
 * setPairIdiom.
 */
package com.telderix.show.bean.response;

public class Idiom {
    public int _id;
    public String word;//成语字符串
    public String pairIds;//配对的成语id组合
    public Idiom pairIdiom;//配对的成语
    /**
     * Static constants kept apart from the instance fields; only DB_ID matches its field name
     * exactly.
     */
    public static final String DB_ID = "_id";
    public static final String DB_WORD = "w";
    public static final String DB_PAIRIDS = "p";

    /**
     * Leaves pairIds and pairIdiom null; the three-argument form is needed when the pairing string
     * is known at construction.
     */
    public Idiom(int _id, String word) {
        this._id = _id;
        this.word = word;
    }

    public Idiom(int _id, String word, String pairIds) {
        this._id = _id;
        this.word = word;
        this.pairIds = pairIds;
    }

    public Idiom getPairIdiom() {
        return pairIdiom;
    }

    public void setPairIdiom(Idiom pairIdiom) {
        this.pairIdiom = pairIdiom;
    }

    public String getPairIds() {
        return pairIds;
    }

    public void setPairIds(String pairIds) {
        this.pairIds = pairIds;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

}
