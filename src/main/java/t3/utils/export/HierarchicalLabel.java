package t3.utils.export;

import org.eclipse.jface.viewers.StyledString;

/**
 * A label of three levels: a root, a first level under it and a second level under that, each
 * level below the root with a name and a detail.
 */
public interface HierarchicalLabel {
    String getFullLabel();

    StyledString getStyledFullLabel();

    String getFirstLevelName();

    String getSecondLevelName();

    String getFirstLevelDetail();

    String getSecondLevelDetail();

    String getRootName();
}
