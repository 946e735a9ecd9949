package com.garlevel.fs_plus.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

public class SpannableUtil {

  /**
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @param px      字体大小,单位:px
   * @return
   */
  public static SpannableString getSizeSpanUsePx(String content, int start, int end, int px) {
    // The size is in raw pixels, so the same value looks smaller on denser screens. start and end
    // must lie within content, or setSpan throws.
    SpannableString span = new SpannableString(content);//跟DPI无关的字体大小
    span.setSpan(new AbsoluteSizeSpan(px), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @param sp      字体大小,单位:dip
   * @return
   */
  public static SpannableString getSizeSpanUseDip(String content, int start, int end, int sp) {
    // Passing true to AbsoluteSizeSpan makes the size count in dip, so the span scales with screen
    // density but not with the user's font scale.
    SpannableString span = new SpannableString(content);
    span.setSpan(new AbsoluteSizeSpan(sp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 跟DPI有关的 绝对字体大小
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @param sp      字体大小,单位:sp
   * @return
   */
  public static SpannableString getSizeSpanSpToPx(String content, int start, int end, int sp) {
    // The size is converted with sp2px here, so it follows the system font scale as well as
    // density.
    SpannableString span = new SpannableString(content);//跟dpi 有关的字体
    span.setSpan(new AbsoluteSizeSpan(sp2px(sp)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * This only applies bold style to [start, end).
   */
  public static SpannableString getSizeSpanSpToPx1(String content, int start, int end, int sp) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }
    /**
     * This adds the span to the given instance and returns that same object, so a caller can chain
     * several ranges.
     */
    public static SpannableString getSizeSpanSpToPx(SpannableString span, int start, int end, int sp) {
        //跟dpi 有关的字体
        span.setSpan(new AbsoluteSizeSpan(sp2px(sp)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

  /**
   * 根据指定的倍数，放大指定范围内的相对字体大小 相对大于1，放大，小于1，缩小
   *
   * @param content    text
   * @param start      要设置的Span的开始位置-结束位置
   * @param end        要设置的Span的开始位置-结束位置
   * @param rangeFloat 检索到的文字字体放大倍数
   * @return
   */
  public static SpannableString getRelativeSizeSpan(String content, int start, int end, float rangeFloat) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new RelativeSizeSpan(rangeFloat), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 字体超出上下两行，设置靠近上下两行的显示
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getAbsoluteSizeSpan(String content, int start, int end) {
    // The superscript and the fixed 18dip size cover the same range. INCLUSIVE_EXCLUSIVE takes
    // effect only if this text is later placed in editable text; then text typed at start inherits
    // both spans.
    SpannableString span = new SpannableString(content);
    span.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    span.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 字体超出上下两行，设置靠近上下两行的显示
   *
   * @param content
   * @param start
   * @param end
   * @return
   */
  public static SpannableString getAbsoluteSizeSpan(String content, int start, int end, int sp) {
    // This is the same as the overload above, with the size passed in dip instead of fixed at 18.
    SpannableString span = new SpannableString(content);
    span.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    span.setSpan(new AbsoluteSizeSpan(sp, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 字体样式
   *
   * @param content       text
   * @param start         要设置的Span的开始位置-结束位置
   * @param end           要设置的Span的开始位置-结束位置
   * @param typeFaceStyle 字体族名称
   * @return
   */
  public static SpannableString getTypeFaceSpan(String content, int start, int end, String typeFaceStyle) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new TypefaceSpan(typeFaceStyle), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * @param content     text
   * @param start       要设置的Span的开始位置-结束位置
   * @param end         要设置的Span的开始位置-结束位置
   * @param typeFaceBiu 粗体：StyleSpan.BOLD 斜体：StyleSpan.ITALIC
   *                    BOLD_ITALIC：粗斜体；NORMAL：常规
   * @return
   */
  public static SpannableString getStyleSpan(String content, int start, int end, int typeFaceBiu) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new StyleSpan(typeFaceBiu), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * This styles the given SpannableString in place, so several ranges can be styled on one
   * instance.
   */
  public static SpannableString getStyleSpan(SpannableString spans, int start, int end, int typeFaceBiu) {
    spans.setSpan(new StyleSpan(typeFaceBiu), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spans;
  }

  /**
   * 指定范围内文字添加下划线
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getUnderLineSpan(String content, int start, int end) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 指定范围内文字添加中划线
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getDeleteLineSpan(String content, int start, int end) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 指定范围内文字 设置上标
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getSuperscriptSpan(String content, int start, int end) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }


  /**
   * percentage scales glyph width only. For example, 0.5f gives half-width text, and height stays
   * the same.
   */
  public static SpannableString getScaleSpan(String content, int start, int end, float percentage) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new ScaleXSpan(percentage), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }


  /**
   * 指定范围内文字 设置下标
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getSubscriptSpan(String content, int start, int end) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }


  /**
   * 设置指定文字的背景色
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getBackGroundColorSpan(String content, int start, int end, int color) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 设置指定文字的背景色
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getBackGroundColorSpan(String content, int start, int end, String color) {
    // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
    // missing '#'.
    SpannableString span = new SpannableString(content);
    span.setSpan(new BackgroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }


  /**
   * 设置指定文字的前景色
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getForegroundColorSpan(String content, int start, int end, int color) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 设置指定文字的前景色
   *
   * @param content text
   * @param start   要设置的Span的开始位置-结束位置
   * @param end     要设置的Span的开始位置-结束位置
   * @return
   */
  public static SpannableString getForegroundColorSpan(String content, int start, int end, String color) {
    SpannableString span = new SpannableString(content);
    span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * @param content text
   * @param inPhone 要设置的目标text
   * @param color   要设置的颜色
   * @return
   */
  public static SpannableString getForegroundColorSpan(String content, String inPhone, String color) {
    // The colored range starts at inPhone.length() and runs to the end of content. inPhone's text
    // is never searched for, only its length is used. For example, with content "abc12345" and
    // inPhone "abc", "12345" is colored.
    SpannableString spannableString = new SpannableString(content);
    // An empty or null prefix returns the text with no span.
    if (TextUtils.isEmpty(inPhone)) return spannableString;
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color))
            , inPhone.length()
            , content.length(),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    return spannableString;
  }


  public static SpannableString getForegroundColorSpan1(String content,String inPhone, String
          color) {
    if(TextUtils.isEmpty(content))
      return null;
    if (TextUtils.isEmpty(inPhone))
      return new SpannableString(content);
    // The color is upper-cased before comparing, so "#ff4f53" is also replaced by "#F79200".
    String upperCase = color.toUpperCase();
    if(upperCase.equals("#FF4F53"))
      upperCase="#F79200";

    SpannableString spannableString = new SpannableString(content);
    int index = 0;
    // Both the search string and content are upper-cased before comparing, so matching ignores
    // case.
    while (upperCase(content).indexOf(upperCase(inPhone), index) >= 0) {
      index = upperCase(content).indexOf(upperCase(inPhone), index);
      if(index<0)
        break;
      // Moving past the whole match keeps matches from overlapping. For example, searching "AA" in
      // "AAA" colors only [0, 2).
      index = index + upperCase(inPhone).length();
      spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(upperCase)),
              index-upperCase(inPhone).length(),
          index,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  private static String upperCase(String string){
    return string.toUpperCase();
  }

  /**
   *
   * @param content text
   * @param searchStr 要设置的目标text
   * @param newStr    要设置的颜色
   * @return
   */
  public static SpannableString getForegroundColorSpan2(String content, String searchStr, String newStr) {
    if(TextUtils.isEmpty(content))
      return null;
    if (TextUtils.isEmpty(searchStr))
      return new SpannableString(content);
    // newStr is a color string passed to Color.parseColor, not replacement text.
    String upperCase = newStr.toUpperCase();
    SpannableString spannableString = new SpannableString(content);
    int index = 0;
    // This matching loop has the same rules as getForegroundColorSpan1.
    while (upperCase(content).indexOf(upperCase(searchStr), index) >= 0) {
      index = upperCase(content).indexOf(upperCase(searchStr), index);
      if(index<0)
        break;
      index = index + upperCase(searchStr).length();
      spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(upperCase)),
              index-upperCase(searchStr).length(),
              index,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }


  /**
   * 多处相同文本需要设置前景色
   *
   * @param originalText    源字符串
   * @param str             检索字符串
   * @param spannableString 目标 结果SpannableString
   * @param color           需要设置的效果
   * @return
   */
  public static SpannableString getForegroundColorSpan(String originalText, String str, SpannableString spannableString, int color) {
    // str must be non-empty. indexOf("") matches at every index, so index would never move past
    // the end. Each match gets its own ForegroundColorSpan, because one span object can mark only
    // one range.
    int index = 0;
    while (originalText.indexOf(str, index) >= 0) {
      index = originalText.indexOf(str, index);
      if (index < 0) break;
      index = index + str.length();
      spannableString.setSpan(new ForegroundColorSpan(color), index - str.length(), index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannableString;
  }

  public static int dp2px(float dpValue) {
    // Resources.getSystem() gives system-wide display metrics, not those of any Context. Adding
    // 0.5f rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5, which gives 28.
    final float scale = Resources.getSystem().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  public static int px2dp(float pxValue) {
    final float scale = Resources.getSystem().getDisplayMetrics().density;
    return (int) (pxValue / scale + 0.5f);
  }

  public static int sp2px(float spValue) {
    // scaledDensity includes the user's font scale. For example, 14sp at 3.0 is 42.5, which
    // truncates to 42px.
    final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
    return (int) (spValue * fontScale + 0.5f);
  }

}
