package com.ixsaren.jcstock.common;

import java.math.BigDecimal;

public class BigDecimalUtils {
	/** 
     * 提供精确的加法运算。
     *  
     * @param v1 被加数 
     * @param v2 加数 
     * @return 两个参数的和 
     */ 
   public static double add(double v1, double v2) { 
       // Going through Double.toString keeps the short decimal form, so 0.1 + 0.2 returns 0.3, not
       // 0.30000000000000004. NaN or an infinity throws NumberFormatException.
       BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
       BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
       return b1.add(b2).doubleValue(); 
   }
   
   /** 
     * 提供精确的加法运算。
     *  
     * @param v1 被加数 
     * @param v2 加数 
     * @return 两个参数的和 
     */ 
   public static String add(String v1, String v2,int scale) { 
   	// Scale 0 passes; only a negative scale throws.
   	if (scale < 0) {
           throw new IllegalArgumentException( "保留的小数位数必须大于零"); 
       }
   	BigDecimal b1 = new BigDecimal(v1); 
       BigDecimal b2 = new BigDecimal(v2); 
       // Half-up: "1.005" plus "0" at scale 2 gives "1.01".
       return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString(); 
   }
   
   /**
    * 提供double类型的比较运行
    * @param v1
    * @param v2
    * @return 当v1大于v2时返回true,否则返回false
    */
   public static boolean isGreaterThanDouble(double v1,double v2){
	   // Built from the exact binary values, unlike the other double methods. For a greater-than
	   // test this agrees with comparing the doubles directly.
	   BigDecimal b1 = new BigDecimal(v1);
	   BigDecimal b2 = new BigDecimal(v2);
	   return b1.compareTo(b2) > 0;
   }
   
   /**
    * 提供字符串类型的比较运行
    * @param str1
    * @param str2
    * @return 当str1表示的数大于str2表示的数时返回true,否则返回false
    */
   public static boolean isGreaterThanString(String str1,String str2){
	   BigDecimal bd1 = new BigDecimal(str1);
	   BigDecimal bd2 = new BigDecimal(str2);
	   return bd1.compareTo(bd2) > 0;
   }
  
   
   /** 
     * 提供精确的除法运算。
     *  
     * @param v1 被除数 
     * @param v2 除数 
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的除法运算。结果可能不精确，将按照四舍五入的原则Round。
     */ 
   public static double divide(double v1, double v2, int scale) { 
       if (scale < 0) { 
           throw new IllegalArgumentException( "保留的小数位数必须大于零"); 
       } 
       BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
       BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
       // A zero divisor throws ArithmeticException. Half-up at scale 2 turns 2 / 3 into 0.67.
       return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue(); 
   }
   
   /** 
    * 提供精确的除法运算。
    *  
    * @param v1 被除数 
    * @param v2 除数 
    * @param scale 表示表示需要精确到小数点以后几位。
    * @return 两个参数的除法运算。结果可能不精确，将按照四舍五入的原则Round。
    */ 
  public static String divide(String v1, String v2, int scale) { 
      if (scale < 0) { 
          throw new IllegalArgumentException( "保留的小数位数必须大于零"); 
      } 
      BigDecimal b1 = new BigDecimal(v1); 
      BigDecimal b2 = new BigDecimal(v2); 
      return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString(); 
  }

	public static Boolean isLessThanString(String str1, String str2) {
		// Either argument null gives null, not false. Non-numeric text still throws
		// NumberFormatException.
		if(str1==null||str2==null)return null;
		BigDecimal bd1 = new BigDecimal(str1);
		BigDecimal bd2 = new BigDecimal(str2);
		if(bd1.compareTo(bd2)<0)return true;
		return false;
	}
	   
	/**
	* 当str1>str2时返回false，否则返回true；任一参数为null时返回null。
	* @param str1
	* @param str2
	*/
	public static Boolean isNotGreaterThanString(String str1, String str2) {
		if(str1==null||str2==null)return null;
		BigDecimal b1=new BigDecimal(str1);
		BigDecimal b2=new BigDecimal(str2);
		// compareTo ignores scale, so "2.50" and "2.5" count as equal and give true.
		if(b1.compareTo(b2)==0) return true;
		if(b1.compareTo(b2)<0) return true;
		return false;
	}
   
   
   /** 
     * 提供精确的乘法运算。
     *  
     * @param v1 被乘数 
     * @param v2 乘数 
     * @return 两个参数的积 
     */ 
   public static double multiply(double v1, double v2) { 
       BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
      BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
       // doubleValue rounds the exact product back to the nearest double.
       return b1.multiply(b2).doubleValue(); 
   }
   
   /** 
    * 提供精确的乘法运算。
    *  
    * @param v1 被乘数 
    * @param v2 乘数 
    * @return 两个参数的积 
    */ 
  public static String multiply(String v1, String v2,int scale) { 
      if (scale < 0) {
          throw new IllegalArgumentException( "保留的小数位数必须大于零"); 
      }
  	BigDecimal b1 = new BigDecimal(v1); 
      BigDecimal b2 = new BigDecimal(v2); 
      return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString(); 
  }
   
  /** 
    * 提供精确的余数运算。。
    *  
    * @param v1 被除数 
    * @param v2 除数 
    * @return 两个参数的余数 
    */ 
  public static String remainderStringsScaled(String v1, String v2,int scale) { 
  	 if (scale < 0) {
        throw new IllegalArgumentException( "保留的小数位数必须大于零"); 
     }
  	BigDecimal b1 = new BigDecimal(v1); 
      BigDecimal b2 = new BigDecimal(v2); 
      // The remainder keeps the dividend's sign: "-7" and "3" at scale 2 give "-1.00".
      return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString(); 
  }
   
   /** 
    * 提供（相对）精确的四舍五入处理。。
    *  
    * @param v 需要四舍五入的数字 
    * @param scale 小数点后保留几位 
    * @return 四舍五入后的结果 
    */ 
   public static double roundDouble(double v, int scale) { 
       if (scale < 0) { 
           throw new IllegalArgumentException( "保留的小数位数必须大于零"); 
       } 
      // Built from the string, 2.675 rounds to 2.68. Built from the exact double it would give
      // 2.67.
      BigDecimal b = new BigDecimal(Double.toString(v)); 
       return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue(); 
   }
   
   /** 
    * 提供（相对）精确的四舍五入处理。。
    *  
    * @param v 需要四舍五入的数字 
    * @param scale 小数点后保留几位 
    * @return 四舍五入后的结果 
    */ 
  public static String roundString(String v, int scale) { 
      if (scale < 0) { 
          throw new IllegalArgumentException( "保留的小数位数必须大于零"); 
      } 
     BigDecimal b = new BigDecimal(v); 
      // toString switches to exponent form for small values: "0" at scale 8 gives "0E-8".
      return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString(); 
  }

   
   /** 
    * 提供精确的减法运算。
    *  
    * @param v1 被减数 
    * @param v2 减数 
    * @return 两个参数的差 
    */ 
   public static double subtract(double v1, double v2) { 
       BigDecimal b1 = new BigDecimal(Double.toString(v1)); 
       BigDecimal b2 = new BigDecimal(Double.toString(v2)); 
       return b1.subtract(b2).doubleValue(); 
   }
   
   /** 
    * 提供精确的减法运算。
    *  
    * @param v1 被减数 
    * @param v2 减数 
    * @return 两个参数的差 
    */ 
  public static String subtract(String v1, String v2,int scale) { 
  	if (scale < 0) {
         throw new IllegalArgumentException( "保留的小数位数必须大于零"); 
     }
  	BigDecimal b1 = new BigDecimal(v1); 
      BigDecimal b2 = new BigDecimal(v2); 
      return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString(); 
  }

   // The longer names some callers use for the same operations.

   public static double addDouble(double v1, double v2) {
      return add(v1, v2);
   }

   public static double subtractDouble(double v1, double v2) {
      return subtract(v1, v2);
   }

   public static double multiplyDouble(double v1, double v2) {
      return multiply(v1, v2);
   }

   public static double divideDoubleScaled(double v1, double v2, int scale) {
      return divide(v1, v2, scale);
   }

   /** a &lt; b for two decimal strings. */
   public static Boolean isALessThanB(String a, String b) {
      return isLessThanString(a, b);
   }

   /** a &lt;= b for two decimal strings. */
   public static Boolean isALessThanOrEqualB(String a, String b) {
      return isNotGreaterThanString(a, b);
   }
}
