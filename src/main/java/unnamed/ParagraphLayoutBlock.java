/*
 * A Function1 that takes a TextPainter and calls TextPainter.place twice. The first call places
 * the start position with its offset and line. The second places the end position with its offset
 * and the line read from metrics, and invoke then returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ParagraphLayoutBlock implements Function1 {

  public final TextPosition startPosition;

  public final int startOffset;

  public final int startLine;

  public final TextPosition endPosition;

  public final int endOffset;

  public final TextMetrics metrics;

  public ParagraphLayoutBlock(TextPosition startPosition, int startOffset, int startLine, TextPosition endPosition, int endOffset, TextMetrics metrics) {
    this.startPosition = startPosition;

    this.startOffset = startOffset;

    this.startLine = startLine;

    this.endPosition = endPosition;

    this.endOffset = endOffset;

    this.metrics = metrics;
  }

  @Override
  public final Object invoke(Object obj) {
    TextPainter textPainter = (TextPainter) obj;
    TextPainter.place(textPainter, this.startPosition, this.startOffset, this.startLine);
    // Unlike startLine, the end line is read from metrics each time invoke runs.
    TextPainter.place(textPainter, this.endPosition, this.endOffset, this.metrics.line);
    return UnitResult.INSTANCE;
  }
}
