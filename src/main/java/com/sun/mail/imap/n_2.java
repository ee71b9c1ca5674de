/*
 * Keeps a set of single-character rights as 128 flags indexed by ASCII code, with interned a_2
 * objects as the elements. A set is built empty, from one right, from another set or from a
 * string. It is then changed and queried one right at a time or one set against another. The bulk
 * operations walk two 128-long arrays in step.
 */
package com.sun.mail.imap;

import java.util.Vector;

// 权限集合，每项权限为一个ASCII字符
public class n_2 implements Cloneable {

    public static final class a_2 {

        /**
         * Must stay declared above the constants below: static initializers run in order, so
         * a('a') would otherwise index a null cache.
         */
        private static a_2 b[] = new a_2[128];

        // 具体权限
        public static final a_2 k = a('a');
        public static final a_2 i = a('c');
        public static final a_2 j = a('d');
        public static final a_2 g = a('i');

        public static final a_2 c = a('l');

        public static final a_2 h = a('p');

        public static final a_2 d = a('r');

        public static final a_2 e = a('s');

        public static final a_2 f = a('w');

        char a;


        /**
         * Returns the cached right for c and creates it only once, so a('r') called twice yields
         * the same object. Synchronization stops two threads from creating two instances for the
         * same character.
         */
        public static synchronized a_2 a(char c) {
            // char is unsigned, so this single check keeps c within 0–127.
            if (c >= '\u0080') {
                throw new IllegalArgumentException("Right must be ASCII");
            }
            if (b[c] == null) {
                b[c] = new a_2(c);
            }
            return b[c];
        }


        private a_2(char c) {
            if (c >= '\u0080') {
                throw new IllegalArgumentException("Right must be ASCII");
            }
            a = c;
        }


        public String toString() {
            return String.valueOf(a);
        }

    }

    private boolean[] a = new boolean[128];

    public n_2() {
    }


    public n_2(a_2 right) {
        a[right.a] =  true;
    }


    public n_2(n_2 rights) {
        System.arraycopy(rights.a, 0, a, 0, a.length);
    }


    /**
     * Adds each character as a right; repeated characters are harmless, and a non-ASCII character
     * throws partway through the loop.
     */
    public n_2(String rights) {
        int len = rights.length();
        for (int i = 0; i < len; i++) {
            b(a_2.a(rights.charAt(i)));
        }
    }


    // 增加某项权限
    public void b(a_2 right) {
        a[right.a] = true;
    }


    // 增加rights中的所有权限
    public void c(n_2 rights) {
        for (int i = 0; i < rights.a.length; ++i) {
            if (rights.a[i]) {
                a[i] = true;
            }
        }
    }


    public Object clone() {
        n_2 rights = null;
        try {
            rights = (n_2)super.clone();
            // super.clone() shares the array reference, so a fresh copy keeps the clone's flags
            // independent of this set.
            rights.a = new boolean[this.a.length];
            System.arraycopy(a, 0, rights.a, 0, a.length);
        } catch (CloneNotSupportedException e) {
            // will never happen
        }
        return rights;
    }


    // 判断是否包含某项权限
    public boolean d(a_2 right) {
        return a[right.a];
    }


    // 判断是否包含给定的所有权限
    public boolean e(n_2 rights) {
        // True when every right in rights is also set here; an empty rights set gives true.
        for (int i = 0; i < rights.a.length; ++i) {
            if (rights.a[i] && !a[i]) {
                return false;
            }
        }
        return true;
    }


    public boolean equals(Object other) {
        if (other instanceof n_2) {
            n_2 rights = (n_2) other;
            for (int i = 0; i < rights.a.length; ++i) {
                if (rights.a[i] != a[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    public a_2[] f() {
        Vector v = new Vector();
        for (int i = 0; i < a.length; ++i) {
            if (a[i]) {
                v.addElement(a_2.a((char)i));
            }
        }
        a_2[] rights = new a_2[v.size()];
        v.copyInto(rights);
        return rights;
    }


    // 移除某项权限
    public void h(a_2 right) {
        a[right.a] = false;
    }


    /**
     * Counts the set flags, so two sets that equals treats as equal also hash alike.
     */
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < a.length; ++i) {
            if (a[i]) {
                ++hash;
            }
        }
        return hash;
    }


    // 移除给定的所有权限
    public void i(n_2 rights) {
        for (int i = 0; i < rights.a.length; ++i) {
            if (rights.a[i]) {
                a[i] = false;
            }
        }
    }


    /**
     * Lists the characters in ascending code order: a set built from "rla" prints "alr".
     */
    public String toString() {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < a.length; ++i) {
            if (a[i]) {
                s.append((char)i);
            }
        }
        return s.toString();
    }

}
