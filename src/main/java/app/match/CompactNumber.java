/*
 * Shortens a number to its leading digit group, one more digit and K, M, B or T, e.g. 1234567
 * gives "1,2M".
 */
package app.match;

public class CompactNumber {
    public static String abbreviate(long number){
        String text = "" + number;
        if(text.length() <= 3) return text;
        int n = text.length() % 3;
        // A length divisible by three takes a full group: 123456 gives "123,4K".
        if(n == 0) n = 3;
        String label = text.substring(0, n) + (n < text.length() ? ("," + text.charAt(n)) : "");
        if(text.length() <= 6) return label + "K";
        else if(text.length() <= 9) return label + "M";
        else if(text.length() <= 12) return label + "B";
        else if(text.length() <= 15) return label + "T";
        else return label + "T";
    }
}
