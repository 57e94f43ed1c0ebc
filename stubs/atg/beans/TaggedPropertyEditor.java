// Stand-in for the host platform's atg.beans.TaggedPropertyEditor: an editor over a fixed set of
// values, each shown by the tag at the same index.
package atg.beans;

import java.beans.PropertyEditorSupport;

public class TaggedPropertyEditor extends PropertyEditorSupport {
  private final String[] mTags;
  private final String[] mValues;

  public TaggedPropertyEditor(String[] pTags, String[] pValues) {
    mTags = pTags;
    mValues = pValues;
  }

  @Override
  public String[] getTags() { return mTags; }

  /** The tag of the current value, or the value itself when it has no tag. */
  @Override
  public String getAsText() {
    Object value = getValue();
    for (int i = 0; i < mValues.length; i++) {
      if (mValues[i].equals(value)) {
        return mTags[i];
      }
    }
    return value == null ? null : value.toString();
  }

  @Override
  public void setAsText(String pText) {
    for (int i = 0; i < mTags.length; i++) {
      if (mTags[i].equals(pText)) {
        setValue(mValues[i]);
        return;
      }
    }
    throw new IllegalArgumentException("No such tag: " + pText);
  }
}
