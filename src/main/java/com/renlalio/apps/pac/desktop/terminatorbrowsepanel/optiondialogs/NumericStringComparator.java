/*
 * Orders strings by the integer each one parses to, so "9" comes before "10". Any string that is
 * not a decimal integer makes compare throw NumberFormatException.
 */
package com.renlalio.apps.pac.desktop.terminatorbrowsepanel.optiondialogs;

import java.util.Comparator;

final class NumericStringComparator implements Comparator {
    public NumericStringComparator() {}
    
    public final int compare(Object o1, Object o2) {
        String s1 = (String)o1;
        String s2 = (String)o2;
        
        return Integer.valueOf(s1).compareTo(Integer.valueOf(s2));
    }
}
