/*
 * Serves as the element type of DataDao's list and of WindexExpandAdapter's entities.
 */
package com.dortania.widget.indexList.entity;

/** One entry of an index bar: its first character. */
public class DataEntity {
    private char char_First;

    public char getChar_First() { return char_First; }
    public void setChar_First(char char_First) { this.char_First = char_First; }
}
