/*
 * Pairs a boolean flag with an optional string, and createFlagged starts with the flag true and no
 * value.
 */
package t3.dataman.gui.model;

import java.util.Optional;

public class OptionalPathFlag {
	// Field names are looked up by ShellScriptJob.registerConverters.
	public Optional Ze;
	private volatile boolean Zf;

	public static OptionalPathFlag createFlagged() {
		return new OptionalPathFlag(true, Optional.empty());
	}
	
	public OptionalPathFlag(Boolean flag, Optional optionalPath) {
		this.Zf = flag;
		this.Ze = optionalPath;
	}

	public boolean isFlag() {
		return Zf;
	}

	/**
	 * A null Boolean passed here or to the constructor throws when it is unboxed.
	 */
	public void setFlag(Boolean valid) {
		this.Zf = valid;
	}
	
	public void setValue(String value) {
		this.Ze = Optional.ofNullable(value);
	}
	
	/**
	 * An empty value reads back as "", and setValue(null) stores an empty value.
	 */
	public String getValue() {
		return (String) Ze.orElse("");
	}
	
}
