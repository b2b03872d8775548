/*
 * Builds a label of the form root > first level > second level for an export source, either as
 * plain text or as a StyledString whose level names carry detail styling from TextUtils. Each part
 * is read again from the source on every call.
 */
package t3.dataman.gui.model;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jface.viewers.StyledString;

import t3.utils.export.source.ExportSource;
import t3.utils.export.HierarchicalLabel;
import t3.utils.TextUtils;

/**
 * Representuje štítek přiřazený k určitému Zdroji.
 */
public class SourceLabel implements HierarchicalLabel {
	/**
	 * Zdroj.
	 */
	private final ExportSource Yx;

	/**
	 * Konstruktor.
	 * 
	 * @param source
	 *            Zdroj, označený štítkem.
	 */
	public SourceLabel(ExportSource source) {
		this.Yx = source;
	}

	@Override
	public String getFullLabel() {
		// The second level is added only when the first level is not blank. With root R, first
		// level D and second level C the result is "R > D > C", but a blank first level gives just
		// "R" even when C is set.
		final StringBuilder sb = new StringBuilder(getRootName());
		if (StringUtils.isNotBlank(getFirstLevelName())) {
			sb.append(" > ").append(getFirstLevelName());

			if (StringUtils.isNotBlank(getSecondLevelName())) {
				sb.append(" > ").append(getSecondLevelName());
			}
		}

		return sb.toString();
	}

	@Override
	public StyledString getStyledFullLabel() {
		final StyledString sb = new StyledString(getRootName());
		if (StringUtils.isNotBlank(getFirstLevelName())) {
			sb.append(" > ").append(TextUtils.styled(getFirstLevelName(), getFirstLevelDetail()));

			if (StringUtils.isNotBlank(getSecondLevelName())) {
				sb.append(" > ").append(TextUtils.styled(getSecondLevelName(), getSecondLevelDetail()));
			}
		}

		return sb;
	}

	@Override
	public String getFirstLevelName() {
		return Yx.getDatabaseName();
	}

	@Override
	public String getSecondLevelName() {
		return Yx.getCollectionName();
	}

	@Override
	public String getFirstLevelDetail() {
		return this.Yx.getFirstLevelDetail();
	}

	@Override
	public String getSecondLevelDetail() {
		return this.Yx.getSecondLevelDetail();
	}

	@Override
	public String getRootName() {
		return this.Yx.getRootName();
	}
}
