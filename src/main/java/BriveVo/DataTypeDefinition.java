/*
 * Describes one selectable data kind: its ShowDataKind, display name, button id, default flag and
 * optional legend. Identity rests on the kind and button id alone, so lists and sets treat entries
 * with the same pair as one.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;

import java.util.Objects;

public final class DataTypeDefinition {
	public final ShowDataKind showKind;
	public final String displayName;
	public final int buttonId;
	public final boolean isDefault;
	public final LegendDefinition legend;

	/**
	 * Shortcut for a non-default entry with no legend.
	 */
	public DataTypeDefinition(ShowDataKind showDataKind, String str, int i) {
		this(showDataKind, str, i, false, null);
	}

	public DataTypeDefinition(ShowDataKind showDataKind, String str, int i, boolean z, LegendDefinition legendDefinition) {
		this.showKind = showDataKind;
		this.displayName = str;
		this.buttonId = i;
		this.isDefault = z;
		this.legend = legendDefinition;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || DataTypeDefinition.class != obj.getClass()) {
			return false;
		}
		DataTypeDefinition dataTypeDefinition = (DataTypeDefinition)obj;
		// displayName, isDefault and legend are ignored; for example, two entries with the same
		// kind and button id but different names are equal.
		return this.buttonId == dataTypeDefinition.buttonId && this.showKind == dataTypeDefinition.showKind;
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.showKind, this.buttonId);
	}

	@Override
	public String toString() {
		return "DataTypeDefinition{showKind=" + this.showKind + ", displayName='" + this.displayName + '\'' + ", buttonId=" + this.buttonId + ", isDefault=" + this.isDefault + '}';
	}
}
