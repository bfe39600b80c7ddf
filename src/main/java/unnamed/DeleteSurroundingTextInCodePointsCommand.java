/*
 * Deletes lengthBeforeCursor code points before selectionStart and lengthAfterCursor code points
 * after selectionEnd of an EditingBuffer. A high-low surrogate pair counts as one code point, and
 * deletion stops at either end of the text. equals, hashCode and toString compare and show the two
 * lengths.
 */
package unnamed;

public final class DeleteSurroundingTextInCodePointsCommand implements EditCommand {
  public final int lengthBeforeCursor;
  public final int lengthAfterCursor;

  public DeleteSurroundingTextInCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
    this.lengthBeforeCursor = lengthBeforeCursor;
    this.lengthAfterCursor = lengthAfterCursor;
    if (!(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0)) {
      Preconditions.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
    }
  }

  @Override
  public final void apply(EditingBuffer editingBuffer) {
    // chars to delete before the cursor, counting a surrogate pair as one code point
    int before = 0;
    // Each pass adds one code point: two chars when the two chars just before the counted span are
    // a high then a low surrogate, otherwise one. Example: for the text a, b, high, low with
    // selectionStart 4 and a length of 1, charAt(2) and charAt(3) form a pair, so before becomes
    // 2. When the span would reach the buffer start, before is clamped to selectionStart.
    for (int count = 0; count < this.lengthBeforeCursor; count++) {
      int next = before + 1;
      int start = editingBuffer.selectionStart;
      if (start <= next) {
        before = start;
        break;
      }
      char high = editingBuffer.charAt(start - next - 1);
      char low = editingBuffer.charAt(editingBuffer.selectionStart - next);
      if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
        before += 2;
      } else {
        before = next;
      }
    }
    // chars to delete after the cursor, counted the same way
    int after = 0;
    // Mirrors the first loop, going forward from selectionEnd. When end + next reaches the text
    // length, after is clamped to the chars left past the selection.
    for (int count = 0; count < this.lengthAfterCursor; count++) {
      int next = after + 1;
      int end = editingBuffer.selectionEnd;
      TextFieldBuffer textFieldBuffer = editingBuffer.text;
      if (end + next >= textFieldBuffer.length()) {
        after = textFieldBuffer.length() - editingBuffer.selectionEnd;
        break;
      }
      char high = editingBuffer.charAt((editingBuffer.selectionEnd + next) - 1);
      char low = editingBuffer.charAt(editingBuffer.selectionEnd + next);
      if (Character.isHighSurrogate(high) && Character.isLowSurrogate(low)) {
        after += 2;
      } else {
        after = next;
      }
    }
    // The range after the cursor is removed first. It lies past selectionEnd, so the offsets of
    // the range before the cursor are unchanged for the second delete.
    int cursorEnd = editingBuffer.selectionEnd;
    editingBuffer.delete(cursorEnd, after + cursorEnd);
    int cursorStart = editingBuffer.selectionStart;
    editingBuffer.delete(cursorStart - before, cursorStart);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DeleteSurroundingTextInCodePointsCommand)) {
      return false;
    }
    DeleteSurroundingTextInCodePointsCommand other = (DeleteSurroundingTextInCodePointsCommand) obj;
    return this.lengthBeforeCursor == other.lengthBeforeCursor
        && this.lengthAfterCursor == other.lengthAfterCursor;
  }

  /**
   * Equals 31 * lengthBeforeCursor + lengthAfterCursor, the same two fields equals compares; for
   * example (1, 2) hashes to 33.
   */
  @Override
  public final int hashCode() {
    return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
  }

  @Override
  public final String toString() {
    return StringBuilderUtil.concat("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=", this.lengthBeforeCursor, ", lengthAfterCursor=", this.lengthAfterCursor, ")");
  }
}
