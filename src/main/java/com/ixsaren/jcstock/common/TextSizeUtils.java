/*
 * Estimates how wide a string will display by giving wide characters more weight than narrow ones,
 * then maps that weight to a font size through fixed step tables. Each fitTextSize* method reads a
 * TextView's text, measures it with measureTextWidth and sets the chosen size in dip. Each skips
 * the view when getText() is null. estimateTextSize runs a similar table but returns the size
 * instead of applying it. The six short names at the end delegate to particular tables, and no
 * state is kept between calls.
 */
package com.ixsaren.jcstock.common;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字长度与字体大小的调节
 */
public class TextSizeUtils {
    /**
     * 这个函数需要计算出每个字符所占的统计分量。这里是一个估计的统计值。
     * 统计的分量是宽字符（如中文）分量乘以1.4，其它的都以单位分量计算。
     *
     * @param content 传入的数据
     * @return 返回统计分量取整后的值。
     */
    public static int measureTextWidth(String content) {
        // A null content throws NullPointerException here. An empty string measures 0.
        char c[] = content.toCharArray();
        double eSize = 0.0;
        double factor = 1.0;
        for (int i = 0; i < c.length; i++) {
            // Any char from U+0391 to U+FFE5 counts 1.4. That range takes in Greek from capital
            // Alpha upward, Cyrillic, CJK ideographs and full-width forms. ASCII letters, digits
            // and spaces count 1.0. A character outside the BMP is two surrogate units, and both
            // fall in the range, so it counts 2.8.
            if (c[i] >= 0x0391 && c[i] <= 0xFFE5) { // 宽字符（如中文）
                factor = 1.4;
            } else {
                factor = 1.0;
            }
            eSize += factor;//统计字符分量
        }
        // The cast truncates. "平安银行" is 4 × 1.4 = 5.6 and returns 5. "ABC平安" is 3 + 2.8 = 5.8 and
        // also returns 5.
        return (int) eSize;
    }

    public static void fitTextSizeVariantA(TextView title) {
        // Only a null CharSequence is skipped. Empty text measures 0 and takes the largest step,
        // 16.
        if (title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            //统计字符分量
            if (count < 9) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.f);
            } else if (count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.f);
            } else if (count < 15) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.f);
            } else if (count < 19) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.f);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.f);
            }
        }
    }

    public static void fitTextSizeVariantB(TextView title) {
        if (title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());
            //统计字符分量
            if (count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.f);
            } else if (count < 13) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.f);
            } else if (count < 15) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.f);
            } else if (count < 18) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.f);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.f);
            }
        }
    }

    public static void fitTextSizeVariantC(TextView title) {
        if (title.getText() != null) {
            String ratingItem = title.getText().toString();
            int count = measureTextWidth(ratingItem);
            //统计字符分量
            if (count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.f);
            } else if (count < 13) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.f);
            } else if (count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.f);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.f);
            }
        }
    }

    /**
     * @param title 需要调节字体的TextView
     */
    public static void fitTextSizeVariantD(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());
            // Text with an ordinary space always gets 14 whatever its length. A full-width space
            // (U+3000) does not count as a space here, so such text is sized by the length table.
            if (title.getText().toString().indexOf(" ") == -1) { // 不含空格时按长度调整

                // Unspaced text measuring 8 or 9 gets 11, 10–11 gets 10, 12–13 gets 9, and 14 or
                // more gets 8.
                if (count < 8) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else if (count < 10) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                } else if (count < 12) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                } else if (count < 14) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
                } else {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                }
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

    public static void fitTextSizeVariantE(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Meant for long text. Up to 29 stays at 14, 30–34 gets 12, and 35 or more gets 10.
            if(count < 30) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 35) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantF(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // "平安银行" (5) keeps 14. Six wide characters measure 8.4, truncated to 8, and get 12.
            // Twelve or more get 10.
            if(count < 6) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 12) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantG(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Counts below 16 get 14, 16–19 get 12, and 20 or more get 10.
            if(count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 20) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }



    /**
     * 根据文本的字符分量估算合适的字体大小。
     * @param question  需要测量的文本。
     * @return 返回理想的字体大小。
     */
    public static float estimateTextSize(String question) {
        //统计字符分量
        int count = measureTextWidth(question);
        // Holds the font size that is returned. It is not a ratio of widths.
        float widthRatio = 0;

        // Bounds use > and are checked from the longest text down. Counts of 17 or more give 7.5,
        // 14–16 give 9.0, 11–13 give 10.5, 10 gives 11.0, 9 gives 12.0, 8 gives 13.0, and 7 or
        // less gives 14.0. For example, "平安银行" (5) gets 14.0.
        if(count > 16) {
            widthRatio = 7.5f;
        } else if(count > 13){
            widthRatio = 9.0f;
        } else if(count > 10) {
            widthRatio = 10.5f;
        } else if(count > 9) {
            widthRatio= 11.0f;
        } else if(count > 8) {
            widthRatio = 12.0f;
        } else if(count > 7) {
            widthRatio = 13.0f;
        } else {
            widthRatio = 14.0f;
        }

        // No view is touched here. The caller chooses the unit when it applies the value.
        return widthRatio;
    }

    public static void fitTextSizeVariantLowerC(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // The table behind fitTextSize. Below 8 gives 14, 8–10 gives 12, and 11 or more gives
            // 10. Six wide characters (8) therefore get 12.
            if (count < 8) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 11) {
               title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerD(TextView title){
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // The table behind fitContentTextSize. Below 11 gives 14, 11–17 gives 12, and 18 or
            // more gives 10.
            if (count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 18) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerE(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Below 10 gives 12, 10–13 gives 11, and 14 or more gives 10.
            if (count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else if (count < 14) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerF(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // The table behind fitMenuTextSize, identical to fitTextSizeVariantLowerO and
            // fitTextSizeVariantLowerZ. Below 10 gives 13, 10–15 gives 12, and 16 or more gives
            // 10.
            if (count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else if (count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerG(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // The table behind fitTitleTextSize. Up to 24 stays at 14, 25–32 gets 12, and 33 or
            // more gets 10.
            if(count < 25) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 33) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerH(TextView title) {
        if (title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Four steps for long text. Below 26 gives 16, 26–29 gives 14, 30–36 gives 12, and 37
            // or more gives 10.
            if (count < 26) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else if (count < 30) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 37) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerI(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Shrinks quickly for short labels. Below 6 gives 14, 6–7 gives 12, 8–9 gives 10, and
            // 10 or more gives 8.
            if(count < 6) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 8) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else if (count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
            }
        }
    }

    public static void fitTextSizeVariantLowerJ(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Same bounds and sizes as fitTextSizeVariantB, from 18 down to 11.
            if (count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else if (count < 13) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else if (count < 15) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else if (count < 18) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }
    }

    public static void fitTextSizeVariantLowerK(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // The largest sizes in this class. Below 8 gives 23, 8–9 gives 20, 10–12 gives 18,
            // 13–15 gives 15, and 16 or more gives 12.
            if(count < 8) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
            } else if(count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else if(count < 13) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else if(count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }

        }
    }

    /**
     * 小于20：17号 20~30：15号 大于等于30：13号
     */
    public static void fitTextSizeVariantLowerL(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // A count of exactly 20 already takes the middle size, and exactly 30 takes the
            // smallest.
            if(count < 20) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            } else if(count < 30) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }

        }
    }

    public static void fitTextSizeVariantLowerM(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Seven steps, mostly one dip apart. For example, 15 gets 14, 22 gets 13, 26 gets 12,
            // and 27 or more drops two dip to 10.
            if(count < 9) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            } else if(count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else if(count < 15) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else if(count < 19) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if(count < 23) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else if(count < 27) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }

        }
    }

    public static void fitTextSizeVariantLowerN(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // A single cut. Below 10 gives 12, and anything else gives 10.
            if(count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }

        }
    }

    public static void fitTextSizeVariantLowerO(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Same table as fitTextSizeVariantLowerF.
            if (count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else if (count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerP(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Same bounds as fitTextSizeVariantLowerO, but the shortest text gets 14 instead of
            // 13.
            if (count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    /**
     * @param title
     */
    public static void fitTextSizeVariantLowerQ(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Below 35 gives 14, 35–41 gives 12, and 42 or more gives 10.
            if(count < 35) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 42) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerR(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Below 6 gives 14, 6–8 gives 12, and 9 or more gives 10.
            if(count < 6) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 9) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    /**
     * @param title
     */
    public static void fitTextSizeVariantLowerS(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Below 12 gives 12, 12–13 gives 11, 14–15 gives 10, and 16 or more gives 8.
            if (count < 12) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else if (count < 14) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else if (count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
            }
        }
    }

    /**
     * @param title
     */
    public static void fitTextSizeVariantLowerT(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Same bounds as fitTextSizeVariantE with larger sizes. Up to 29 gets 15, 30–34 gets
            // 13, and 35 or more gets 10.
            if(count < 30) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else if (count < 35) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    /**
     * @param title
     */
    public static void fitTextSizeVariantLowerU(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Steps in half-dip increments. For example, 4 gets 14.5, 6 gets 13.5, 8 gets 12.5, 10
            // gets 12, 12 gets 11.5, 14 gets 11, and 15 or more gets 10.
            if (count < 5) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.5f);
            } else if (count < 7) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f);
            } else if (count < 9) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
            } else if (count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else if (count < 13) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.5f);
            } else if (count < 15) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }  else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    /**
     * @param title
     */
    public static void fitTextSizeVariantLowerV(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Below 8 gives 14, 8–10 gives 13, 11–15 gives 12, and 16 or more gives 10.
            if (count < 8) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else if (count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else if (count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    /**
     * @param title
     */
    public static void fitTextSizeVariantLowerW(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Below 8 gives 15, 8–10 gives 13, and 11 or more gives 10.
            if (count < 8) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else if (count < 11) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    public static void fitTextSizeVariantLowerX(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());

            // Never goes below 13. Below 8 gives 15, 8–9 gives 14, and 10 or more gives 13.
            if (count < 8) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else if (count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
        }
    }

    public static void fitTextSizeVariantLowerY(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());
            // Below 18 gives 15, 18–23 gives 13, 24–28 gives 11, and 29 or more gives 10.
            if(count < 18) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            } else if (count < 24) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else if(count < 29) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
            }
        }
    }

    public static void fitTextSizeVariantLowerZ(TextView title) {
        if(title.getText() != null) {
            int count = measureTextWidth(title.getText().toString());
            // Same table as fitTextSizeVariantLowerF.
            if(count < 10) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            } else if (count < 16) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            } else {
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }
    }

    // The names the callers use; each picks the step table that suits the text it sizes.

    /** Stock names and short labels in list rows (14 down to 10). */
    public static void fitTextSize(TextView title) {
        // Cuts at 8 and 11. "平安银行" (5) gets 14, and 11 or more gets 10.
        fitTextSizeVariantLowerC(title);
    }

    /** The one-line headline of a share picture (long text: 14 down to 10 at 30 and 35). */
    public static void autoFitTextSize(TextView title) {
        // A headline measuring 30, such as 22 wide characters (30.8 truncated to 30), already
        // drops to 12.
        fitTextSizeVariantE(title);
    }

    /** A sector or industry name above its row. */
    public static void fitHeadlineTextSize(TextView title) {
        // Cuts at 6 and 12. A name of five or more wide characters, measuring 7 or more, leaves
        // the 14 step.
        fitTextSizeVariantF(title);
    }

    /** A fund or stock name under its headline. */
    public static void fitContentTextSize(TextView title) {
        // Cuts at 11 and 18. Eight wide characters (11.2, truncated to 11) get 12.
        fitTextSizeVariantLowerD(title);
    }

    /** The chosen item of a drop-down menu. */
    public static void fitMenuTextSize(TextView title) {
        // Cuts at 10 and 16, and the largest size here is 13 rather than 14.
        fitTextSizeVariantLowerF(title);
    }

    /** A page title. */
    public static void fitTitleTextSize(TextView title) {
        // Cuts at 25 and 33, which leaves room for about 17 wide characters (23.8, truncated to
        // 23) at 14.
        fitTextSizeVariantLowerG(title);
    }
}
