/*
 * Finds the segment of getText() that follows or precedes an offset and returns it as a range
 * built by getRange, or null. Modes 0 and 1 walk a BreakIterator; mode 1 keeps only ranges that
 * begin on a letter or digit, judged by isWordChar and isWordEnd. Other modes work line by line on
 * a TextLayoutResult and build ranges with resolveOffset. Every lookup calls
 * KotlinHelpers.throwUninitialized when iterator is null, so iterator must be set before any
 * query, and setText must feed the text to the BreakIterator.
 */
package unnamed;

import java.text.BreakIterator;

public final class SegmentFinder2 extends TextSegmenter {
  // 0 steps over BreakIterator segments, 1 over words, any other value over lines
  public final byte mode;
  // a BreakIterator in modes 0 and 1, a TextLayoutResult otherwise
  public Object iterator;
  public static SegmentFinder2 characterSegmenter;
  public static SegmentFinder2 wordSegmenter;
  public static SegmentFinder2 lineSegmenter;
  public static final TextDirection rtlDirection = TextDirection.Rtl;
  public static final TextDirection ltrDirection = TextDirection.Ltr;

  public SegmentFinder2(byte mode) {
    this.mode = mode;
  }

  /**
   * Returns the first qualifying segment at or after i, with i clamped to 0. Returns null when the
   * text is empty, i is at or past its end, or no segment qualifies.
   */
  @Override
  public final int[] followingRange(int i) {
    byte b = this.mode;
    int[] range = null;
    if (b != 0) {
      if (b != 1) {
        if (getText().length() <= 0 || i >= getText().length()) {
          return null;
        }
        TextDirection textDirection = rtlDirection;
        int start = i >= 0 ? i : 0;
        TextLayoutResult textLayoutResult = (TextLayoutResult) this.iterator;
        if (textLayoutResult == null) {
          KotlinHelpers.throwUninitialized("layoutResult");
          throw null;
        }
        // Unless i equals resolveOffset(line, rtlDirection), line moves on by one; a negative i,
        // clamped to 0, never moves it.
        int line = textLayoutResult.b.d(start);
        if (i >= 0 && resolveOffset(line, textDirection) != i) {
          line++;
        }
        TextLayoutResult textLayoutResult2 = (TextLayoutResult) this.iterator;
        if (textLayoutResult2 == null) {
          KotlinHelpers.throwUninitialized("layoutResult");
          throw null;
        }
        // Only a line index below textLayoutResult.b.f yields a range. The range runs from
        // resolveOffset with rtlDirection to one past resolveOffset with ltrDirection.
        if (line < textLayoutResult2.b.f) {
          TextDirection textDirection2 = ltrDirection;
          int resolveOffset = resolveOffset(line, textDirection);
          int resolveOffset2 = resolveOffset(line, textDirection2);
          range = getRange(resolveOffset, resolveOffset2 + 1);
        }
        return range;
      }
      if (getText().length() <= 0 || i >= getText().length()) {
        return null;
      }
      if (i < 0) {
        i = 0;
      }
      // Steps forward by boundaries until i lands on a letter or digit. The next boundary must
      // then be a word end for a range to be returned; otherwise null is returned without
      // searching further.
      do {
        if (isWordChar(i) || (isWordChar(i) && (i == 0 || !isWordChar(i - 1)))) {
          BreakIterator breakIterator = (BreakIterator) this.iterator;
          if (breakIterator == null) {
            KotlinHelpers.throwUninitialized("impl");
            throw null;
          }
          int following = breakIterator.following(i);
          if (following != -1 && isWordEnd(following)) {
            range = getRange(i, following);
          }
          return range;
        }
        BreakIterator breakIterator2 = (BreakIterator) this.iterator;
        if (breakIterator2 == null) {
          KotlinHelpers.throwUninitialized("impl");
          throw null;
        }
        // -1 means no boundary follows, which ends the walk with null.
        i = breakIterator2.following(i);
      } while (i != -1);
      return null;
    }
    int length = getText().length();
    if (length <= 0 || i >= length) {
      return null;
    }
    int offset = i >= 0 ? i : 0;
    do {
      BreakIterator breakIterator3 = (BreakIterator) this.iterator;
      if (breakIterator3 == null) {
        KotlinHelpers.throwUninitialized("impl");
        throw null;
      }
      // A boundary at offset starts the range, which ends at the next boundary; an offset that is
      // not a boundary moves to the next boundary first. Example: with boundaries 0, 3, 6 and i =
      // 1, offset moves to 3 and the result is getRange(3, 6). With i = 4, offset moves to 6,
      // where following gives -1, so the result is null.
      boolean isBoundary = breakIterator3.isBoundary(offset);
      BreakIterator breakIterator4 = (BreakIterator) this.iterator;
      if (isBoundary) {
        if (breakIterator4 == null) {
          KotlinHelpers.throwUninitialized("impl");
          throw null;
        }
        int following2 = breakIterator4.following(offset);
        if (following2 == -1) {
          break;
        }
        range = getRange(offset, following2);
        return range;
      }
      if (breakIterator4 == null) {
        KotlinHelpers.throwUninitialized("impl");
        throw null;
      }
      offset = breakIterator4.following(offset);
    } while (offset != -1);
    return range;
  }

  /**
   * Mirrors followingRange: returns the segment ending at or before i, with i clamped to the text
   * length. Returns null for empty text, for i <= 0, or when no segment qualifies.
   */
  @Override
  public final int[] precedingRange(int i) {
    byte b = this.mode;
    int[] range = null;
    if (b != 0) {
      if (b != 1) {
        if (getText().length() <= 0 || i <= 0) {
          return null;
        }
        int length = getText().length();
        TextDirection textDirection = rtlDirection;
        TextDirection textDirection2 = ltrDirection;
        int line;
        // For i past the text, the line is looked up at the text length. Otherwise the line found
        // for i steps back by one unless i is one past resolveOffset(line, ltrDirection).
        if (i > length) {
          TextLayoutResult textLayoutResult = (TextLayoutResult) this.iterator;
          if (textLayoutResult == null) {
            KotlinHelpers.throwUninitialized("layoutResult");
            throw null;
          }
          line = textLayoutResult.b.d(getText().length());
        } else {
          TextLayoutResult textLayoutResult2 = (TextLayoutResult) this.iterator;
          if (textLayoutResult2 == null) {
            KotlinHelpers.throwUninitialized("layoutResult");
            throw null;
          }
          line = textLayoutResult2.b.d(i);
          if (resolveOffset(line, textDirection2) + 1 != i) {
            line--;
          }
        }
        // A line index below 0 gives null; otherwise the range covers the line the same way
        // followingRange builds it.
        if (line >= 0) {
          range = getRange(resolveOffset(line, textDirection), resolveOffset(line, textDirection2) + 1);
        }
        return range;
      }
      int length2 = getText().length();
      if (length2 <= 0 || i <= 0) {
        return null;
      }
      if (i > length2) {
        i = length2;
      }
      // Steps back by boundaries until i is 0, follows a letter or digit, or is a word end. The
      // boundary before i then yields a range only if it begins a word.
      while (true) {
        if (i <= 0 || isWordChar(i - 1) || isWordEnd(i)) {
          BreakIterator breakIterator = (BreakIterator) this.iterator;
          if (breakIterator == null) {
            KotlinHelpers.throwUninitialized("impl");
            throw null;
          }
          int preceding = breakIterator.preceding(i);
          if (preceding != -1 && isWordChar(preceding) && (preceding == 0 || !isWordChar(preceding - 1))) {
            range = getRange(preceding, i);
          }
          return range;
        }
        BreakIterator breakIterator2 = (BreakIterator) this.iterator;
        if (breakIterator2 == null) {
          KotlinHelpers.throwUninitialized("impl");
          throw null;
        }
        i = breakIterator2.preceding(i);
        if (i == -1) {
          return null;
        }
      }
    } else {
      int length3 = getText().length();
      if (length3 <= 0 || i <= 0) {
        return null;
      }
      if (i > length3) {
        i = length3;
      }
      // i must be a boundary, and the range runs from the boundary before it to i. Example: with
      // boundaries 0, 3, 6 and i = 4, i first moves to 3, giving getRange(0, 3).
      do {
        BreakIterator breakIterator3 = (BreakIterator) this.iterator;
        if (breakIterator3 == null) {
          KotlinHelpers.throwUninitialized("impl");
          throw null;
        }
        boolean isBoundary = breakIterator3.isBoundary(i);
        BreakIterator breakIterator4 = (BreakIterator) this.iterator;
        if (isBoundary) {
          if (breakIterator4 == null) {
            KotlinHelpers.throwUninitialized("impl");
            throw null;
          }
          int preceding2 = breakIterator4.preceding(i);
          if (preceding2 == -1) {
            return null;
          }
          return getRange(preceding2, i);
        }
        if (breakIterator4 == null) {
          KotlinHelpers.throwUninitialized("impl");
          throw null;
        }
        i = breakIterator4.preceding(i);
      } while (i != -1);
      return null;
    }
  }

  // Edge offset of line i: its last offset when the paragraph runs in the given direction, else its start.
  public int resolveOffset(int i, TextDirection textDirection) {
    TextLayoutResult textLayoutResult = (TextLayoutResult) this.iterator;
    if (textLayoutResult == null) {
      KotlinHelpers.throwUninitialized("layoutResult");
      throw null;
    }
    int lineStart = textLayoutResult.g(i);
    TextLayoutResult textLayoutResult2 = (TextLayoutResult) this.iterator;
    if (textLayoutResult2 == null) {
      KotlinHelpers.throwUninitialized("layoutResult");
      throw null;
    }
    TextDirection direction = textLayoutResult2.h(lineStart);
    TextLayoutResult textLayoutResult3 = (TextLayoutResult) this.iterator;
    if (textDirection == direction) {
      if (textLayoutResult3 == null) {
        KotlinHelpers.throwUninitialized("layoutResult");
        throw null;
      }
      return textLayoutResult3.b.c(i, false) - 1;
    }
    if (textLayoutResult3 != null) {
      return textLayoutResult3.g(i);
    }
    KotlinHelpers.throwUninitialized("layoutResult");
    throw null;
  }

  /**
   * Stores the text and passes it to the BreakIterator, so isBoundary, following and preceding
   * work on the same string that getText returns.
   */
  public void setText(String str) {
    switch (this.mode) {
      case 0:
        this.text = str;
        BreakIterator breakIterator = (BreakIterator) this.iterator;
        if (breakIterator != null) {
          breakIterator.setText(str);
          break;
        } else {
          KotlinHelpers.throwUninitialized("impl");
          throw null;
        }
      default:
        this.text = str;
        BreakIterator breakIterator2 = (BreakIterator) this.iterator;
        if (breakIterator2 != null) {
          breakIterator2.setText(str);
          break;
        } else {
          KotlinHelpers.throwUninitialized("impl");
          throw null;
        }
    }
  }

  /**
   * Example: in "ab c", offsets 2 and 4 are word ends, because each follows a letter and is either
   * a space or the text end; offset 1 is not.
   */
  public boolean isWordEnd(int i) {
    return i > 0 && isWordChar(i - 1) && (i == getText().length() || !isWordChar(i));
  }

  /**
   * Offsets outside the text count as non-word. The code point starting at i is tested, so the
   * high surrogate of a letter counts as a letter.
   */
  public boolean isWordChar(int i) {
    if (i < 0 || i >= getText().length()) {
      return false;
    }
    return Character.isLetterOrDigit(getText().codePointAt(i));
  }
}
