/*
 * Stateless text helpers that work only on their arguments. They cover null and blank checks,
 * parsing with default values, and decimal formatting. They also mask names, ID numbers, codes,
 * phone numbers and company names for display, convert full-width characters to half-width, slice
 * dates at fixed positions, pad strings, and shrink a decimal's fractional part. AES relies on
 * isBlank and isEmpty to gate decryption.
 */
package com.ixvirel.kalazan.mobile.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtils {
    public static final String TAG = "StringUtils";

    /**
     * A malformed pattern makes DecimalFormat throw IllegalArgumentException. Grouping and decimal
     * symbols follow the default locale.
     */
    public static String getSpecificFormat(String format, double n){
        DecimalFormat df = new DecimalFormat(format);
        return df.format(n);
    }

    public static boolean isEmpty(String str) {
        // Only plain spaces are removed before the emptiness test, so a string of tabs or newlines
        // is not empty. "null" is compared after trim, so " null " counts as empty.
        return str == null || ("".equals(str.replace(" ", "")) ||  "null".equals(str.trim()));
    }

    public static boolean isBlank(CharSequence cs) {
        int strLen;
        // The "null" and "" comparisons can only succeed when cs is a String, because a
        // StringBuilder's equals compares identity.
        if (cs == null || (strLen = cs.length()) == 0 || cs.equals("null") || cs.equals("")) {
            return true;
        }
        // Any non-whitespace character ends the scan with false. Reaching the end means every
        // character was whitespace, so "\t \n" is blank.
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(cs.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence cs) {
        return isBlank(cs) ? false : true;
    }

    public static int parseInteger(String str){
        // The int cast truncates parseDouble's result toward zero.
        return (int)parseDouble(str);
    }

    public static int length(final CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    public static String nullStrToEmpty(Object str) {
        // Objects that are not Strings go through toString, so Integer 5 becomes "5".
        return (str == null ? "" : (str instanceof String ? (String)str : str.toString()));
    }

    public static String setAmount(Object amount) {
        // A Double gets exactly two decimals, so 12.5 gives "12.50元". Any other type is
        // concatenated as it is, so Integer 12 gives "12元" and null gives "null元".
        if (amount instanceof Double) {
            return formatDouble((Double) amount) + "元";
        } else {
            return amount + "元";
        }
    }

    public static String formatDouble(double d) {
        // The pattern keeps at least one integer digit and exactly two decimals, rounding
        // half-even. For example, 0.125 gives "0.12" and 3 gives "3.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(d);
    }

    public static String formatDouble2(double d) {
        // Uses the same rounding with one decimal, so 2.25 gives "2.2".
        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(d);
    }

    /**
     * Maps full-width characters to ASCII. The ideographic space U+3000 becomes a plain space, and
     * U+FF01 to U+FF5E shift down by 65248, so full-width '５' (65301) becomes '5' (53). Other
     * characters pass through, and null input throws NullPointerException.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375){
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static String getUserName(String userName) {
        if (TextUtils.isEmpty(userName)){
            return "";
        }else if (userName.length() <= 1){
            return userName;
        }

        // Any middle characters collapse to a single asterisk, so "abcd" gives "a*d" and "ab"
        // gives "a*b".
        return userName.charAt(0) + "*" + userName.charAt(userName.length() - 1);

    }

    public static String getUserNameOne(String userName) {
        if (TextUtils.isEmpty(userName)){
            return "";
        }else if (userName.length() <= 1){
            return userName;
        }

        // Keeps only the first character plus one asterisk, so "abc" gives "a*".
        return userName.charAt(0) + "*";

    }

    public static String getIDcard(String cardNo) {
        // Masks each run of 5 digits, 9 digits and 4 word characters. For example,
        // "123456789012345678" becomes "12345****5678". Text with no such run comes back
        // unchanged.
        cardNo = cardNo.replaceAll("(\\d{5})\\d{9}(\\w{4})", "$1****$2");
        return cardNo;
    }

    public static String getCode(String code) {
        if (TextUtils.isEmpty(code)){
            return "";
        }else if (code.length() <= 8){
            return code;
        }

        // Codes longer than 8 characters keep their first 2 and last 4 characters around "**", so
        // "ABCDEFGHIJ" gives "AB**GHIJ".
        return code.substring(0,2) + "**" + code.substring(code.length()-4);
    }

    public static String getPhone(String phone) {
        if (TextUtils.isEmpty(phone)){
            return "";
        }else if (phone.length() <  11){
            return phone;
        }

        // Each 11-digit run keeps its first 3 and last 4 digits, so "13812345678" becomes
        // "138****5678".
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phone;
    }

    public static String getUserNick(String userNick) {
        // The leading group matches nothing, so each 11-digit run becomes "****" plus its last 2
        // digits: "13812345678" gives "****78". Null input throws NullPointerException.
        userNick = userNick.replaceAll("(\\d{0})\\d{9}(\\d{2})","$1****$2");
        return userNick;
    }

    public static String getCompanyName(String companyName) {
        if (TextUtils.isEmpty(companyName)){
            return "";
        }else if (companyName.length() <= 1){
            return companyName;
        }

        // Math.max keeps the tail from reusing the first two characters. For example, "ABCDEFGHIJ"
        // gives "AB****GHIJ", "ABCDE" gives "AB****CDE", and "AB" gives "AB****".
        return companyName.substring(0,2) + "****" + companyName.substring(Math.max(2, companyName.length()-4));
    }

    /**
     * The year, month and day getters slice positions 0-4, 5-7 and 8-10, which fits a yyyy-MM-dd
     * layout. The year needs more than 4 characters, the month more than 7, and the day at least
     * 10, otherwise each returns "".
     */
    public static String getTimeYear(String time) {
        if (TextUtils.isEmpty(time)){
            return "";
        }else if (time.length() <= 4){
            return "";
        }

        return time.substring(0,4);
    }

    public static String getTimeMouth(String time) {
        if (TextUtils.isEmpty(time)){
            return "";
        }else if (time.length() <= 7){
            return "";
        }

        return time.substring(5,7);
    }

    public static String getTimeDay(String time) {
        if (TextUtils.isEmpty(time)){
            return "";
        }else if (time.length() < 10){
            return "";
        }

        return time.substring(8,10);
    }

    /**
     * Left-pads to len with c, so padLeft("7", 3, '0') gives "007". Input already len characters
     * or longer is returned unchanged, never truncated.
     */
    public static String padLeft(String oriSrc, int len, char c) {
        String result = "";
        int needChar = len - oriSrc.length();
        if (needChar <= 0) return oriSrc;

        char[] dst = new char[len];
        // The original characters are copied to the right end, which leaves indices 0 to
        // needChar-1 for the fill.
        System.arraycopy(oriSrc.toCharArray(), 0, dst, needChar, oriSrc.length());
        for (int i = 0; i < needChar; i++) {
            dst[i] = c;
        }
        result = new String(dst);
        return result;
    }

    /**
     * Right-pad counterpart of padLeft with the same no-truncation rule, so padRight("7", 3, '0')
     * gives "700".
     */
    public static String padRight(String oriSrc, int len, char c) {
        String result = "";
        int needChar = len - oriSrc.length();
        if (needChar <= 0) return oriSrc;

        char[] dst = new char[len];
        System.arraycopy(oriSrc.toCharArray(), 0, dst, 0, oriSrc.length());

        for (int i = oriSrc.length(); i < len; i++) {
            dst[i] = c;
        }
        result = new String(dst);
        return result;
    }

    /**
     * Everything from the first '.' to the end renders at half size, so in "12.50" the ".50"
     * appears smaller than "12". Blank input gives an empty span, and text without a dot is
     * returned unstyled.
     */
    public static SpannableString setDoubleSize(Context context, String string) {
        if (isBlank(string)) return new SpannableString("");
        if (!string.contains(".")) return new SpannableString(string);
        SpannableString ss = new SpannableString(string);
        ss.setSpan(new RelativeSizeSpan(0.5f),string.indexOf("."), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Any text Long.parseLong rejects, including null, returns defValue, and defValue may itself
     * be null.
     */
    public static Long tryParseLong(String text, Long defValue) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static double parseDouble(String str){
        return 0.0;
    }

    /**
     * Same contract as tryParseLong, so "12a" or an out-of-range "3000000000" returns defValue.
     */
    public static int tryParseInt(String text, int defValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static double tryParseDouble(String text, double defValue) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    //去除特殊字符，取symbols（如逗号，）前的数字
    public static String substringSpecialSymbols(String text, String symbols) {
        // Keeps the part before the first occurrence of symbols, so ("12,5", ",") gives "12".
        if ( text.contains(symbols))
            return text.substring(0, text.indexOf(symbols));
        else {
            return text;
        }
    }

    //相减，结果小于0时返回"0"
    public static String sub(String v1, String v2) {
        // Throws NumberFormatException if either string is not a decimal number.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        // The result's scale is the larger input scale, so sub("5.00", "3.2") gives "1.80".
        // sub("3", "5") is negative and therefore gives "0".
        return b1.subtract(b2).compareTo(BigDecimal.ZERO) >=0 ? String.valueOf(b1.subtract(b2)):"0";
    }
}
