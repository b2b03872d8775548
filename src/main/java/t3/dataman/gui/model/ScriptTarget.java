/*
 * Wraps a TargetContainer with a validity flag and the path text kept while the target is invalid;
 * a new target starts valid with no stored path, and toMap and fromMap carry both through a plain
 * map.
 */
package t3.dataman.gui.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import t3.utils.export.TargetContainer;

public class ScriptTarget {
	// Field names are looked up by ShellScriptJob.registerConverters.
	private TargetContainer Zd;
	private final OptionalPathFlag Zc = OptionalPathFlag.createFlagged();
	
	public ScriptTarget(TargetContainer target) {
		this.Zd = target;
	}
	
	public TargetContainer getTarget() {
		return  Zd;
	}
	
	public String getType() {
		return Zd.getType();
	}
	
	public Map toMap() {
		Map m = new HashMap();
		m.put("container", Zd.toMap());
		// A valid target leaves out the key, so fromMap keeps it valid.
		if(!isValid()) {
			m.put("invalidPath", getInvalidPath());
		}
		return m;
	}
	
	public static ScriptTarget fromMap(Map map) {
		ScriptTarget tgt = new ScriptTarget(TargetContainer.fromMap((Map) map.get("container")));
		// Any non-null invalidPath, even "", marks the target invalid, so an invalid target with
		// no stored path writes "" and stays invalid after a round trip.
		if(null != map.get("invalidPath")) {
			tgt.setInvalidPath((String) map.get("invalidPath"));
			tgt.setValid(false);
		}
		return tgt;
	} 
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		final ScriptTarget other = (ScriptTarget) obj;
		// Equality and the hash use only the container, so two targets that differ only in
		// validity are equal.
		return Objects.equals(this.Zd, other.Zd);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(Zd);
	}
	
	public String toDisplayString() {
		return Zd.toString()
;
	}

	public void setValid(boolean valid) {
		this.Zc.setFlag(valid);
	}

	public void setInvalidPath(String invalidPath) {
		this.Zc.setValue(invalidPath);
	}

	public boolean isValid() {
		return this.Zc.isFlag();
	}

	public String getInvalidPath() {
		return this.Zc.getValue();
	}
	
}
