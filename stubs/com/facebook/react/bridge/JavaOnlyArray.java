// Stands in for React Native's JavaOnlyArray: a plain list, printed as JSON-ish text.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;

public class JavaOnlyArray implements WritableArray {
    private final ArrayList<Object> mBackingList = new ArrayList<>();

    public static JavaOnlyArray of(Object... values) {
        JavaOnlyArray array = new JavaOnlyArray();
        array.mBackingList.addAll(Arrays.asList(values));
        return array;
    }

    @Override
    public int size() {
        return mBackingList.size();
    }

    @Override
    public String getString(int index) {
        return (String) mBackingList.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(mBackingList);
    }

    @Override
    public void pushString(String value) {
        mBackingList.add(value);
    }

    /**
     * React Native's own JavaOnlyArray prints the backing list's toString, while this stub formats
     * the list through JavaOnlyMap.json instead.
     */
    @Override
    public String toString() {
        return JavaOnlyMap.json(mBackingList);
    }
}
