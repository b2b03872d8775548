/*
 * Describes one export step of a job: the source it reads, the script text, the target and its
 * path text, an optional unit number, and listeners that are told where output goes. Both
 * constructors and setSource rebuild the connection id and the label from the source. toMap and
 * fromMap carry the unit through a plain map, and version 2 stores the id as text and the source
 * as its own map.
 */
package t3.dataman.gui.model;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import t3.utils.connman.ConnectionConfig;
import t3.utils.connman.ConnectionManager;
import t3.utils.export.source.ExportSource;
import t3.utils.export.source.SourceFactory;
import t3.utils.export.source.SourceType;
import t3.utils.files.paths.ExportPaths;

public class ShellScriptJobUnit {
	// Field names are looked up by ShellScriptJob.registerConverters.
	UUID YT;
	/**
	 * Taken from the source's connection id, or set with setSourceId, and never written by toMap.
	 */
	UUID Jv;
	String YU;
	String YV;
	SourceLabel YW;
	ExportSource Yx;
	ScriptTarget YX;
	/**
	 * Listeners exist only in memory, and toMap does not save them, so a copied job starts with
	 * none.
	 */
	private List<Consumer> YY = new ArrayList<Consumer>();

	private Integer YZ;
	
	public static ShellScriptJobUnit create(UUID id, ExportSource source) {
		// A null id is replaced with a random one.
		return new ShellScriptJobUnit(null != id ? id : UUID.randomUUID(), source);
	}
	
	private ShellScriptJobUnit(UUID unitId, String script, String targetFilePath, ExportSource source, Integer index, ScriptTarget target) {
		this.YT = unitId;
		this.Jv = source.getConnectionId();
		this.YU = script;
		this.YV = targetFilePath;
		this.Yx = source;
		this.YZ = index;
		this.YX = target;
		
		this.setLabel(new SourceLabel(source));
	}
	
	private ShellScriptJobUnit(UUID unitId, ExportSource source) {
		this.YT = unitId;
		this.Jv = source.getConnectionId();
		this.Yx = source;
		
		this.setLabel(new SourceLabel(source));
	}
	
	public UUID getUnitId() {
		return YT;
	}

	public void setLabel(SourceLabel label) {
		this.YW = label;
	}
	
	public Integer getUnitNumber() {
		return YZ;
	}
	public void setUnitNumber(Integer unitNumber) {
		this.YZ = unitNumber;
	}
	
	public SourceLabel getLabel() {
		return YW;
	}

	public UUID getSourceId() {
		return Jv;
	}
	public void setSourceId(UUID sourceId) {
		this.Jv = sourceId;
	}
	public String getScript() {
		return YU;
	}
	public void setScript(String script) {
		this.YU = script;
	}
	
	public ExportSource getSource() {
		return this.Yx;
	}
	
	public String getTargetFilePath() {
		return this.YV;
	}
	public void setTargetFilePath(String targetFilePath) {
		this.YV = targetFilePath;
	}

	public void setSource(ExportSource source) {
		this.Yx = source;
		this.Jv = source.getConnectionId();
		this.setLabel(new SourceLabel(source));
	}
	
	/**
	 * Returns false when there is no source or when the source reports itself undefined.
	 */
	public boolean hasSource() {
		return null != Yx && Yx.isDefined();
	}

	public ScriptTarget getTarget() {
		return YX;
	}

	public void setTarget(ScriptTarget target) {
		this.YX = target;
		// Keeps the path text in step with the target's display string.
		this.YV = target.toDisplayString();
	}

	public String getExtension() {
		return ".txt";
	}

	public void regenerateUnitId() {
		this.YT = UUID.randomUUID();
	}

	public String describe() {
		// A connection the manager cannot find is shown as "<Connection not found>" in place of
		// its display name.
		ConnectionConfig con = (ConnectionConfig) ConnectionManager
				.getInstance().findById(this.getSourceId());
		StringBuilder builder = new StringBuilder();

    	builder.append("Source connection (MongoDB):\n\t").append(con != null ? con.getDisplayName():"<Connection not found>");
    	builder.append("\nTarget File path:\n\t ").append(this.getTarget().toDisplayString());
		return builder.toString();
	}
	
	public void addListener(Consumer consumer) {
		this.YY.add(consumer);
	}
	
	public Path exportTo(Path path) {
		// Listeners receive the resolved path, not the argument that was passed in.
		Path dst = ExportPaths.resolve(path);
		notifyListeners(dst);
		return dst;
	}
	
	public void notifyListeners(Path jobPath) {
		// Each consumer receives jobPath.toString(), in the order the consumers were added.
		YY.forEach(consumer -> consumer.accept(jobPath.toString()));
	}
	
	public Map toMap() {
		Map m = new HashMap();
		
		// Because this is fixed at 2, fromMap parses unitId from text and rebuilds the source
		// through SourceFactory.
		m.put("version", 2);
		
		m.put("unitId", YT.toString());
		m.put("script", YU);
		m.put("targetFilePath", YV);
		
		m.put("source", Yx.toMap());
		m.put("unitNumber", YZ);
		m.put("intelliShellScriptTarget", YX.toMap());
		
		return m;
	}
	
	public static ShellScriptJobUnit fromMap(Map map) {
		UUID id;
		
		// A map with no version, or with version 1, holds the id and the source as objects that
		// are cast directly, and the same check is repeated for the source below.
		if(null != map.get("version") && (Integer) map.get("version") > 1) {
			id =  UUID.fromString((String) map.get("unitId"));
		} else {
			id = (UUID) map.get("unitId");
		}
		
		String script = (String) map.get("script");
		String targetFilePath = (String) map.get("targetFilePath");
		
		ExportSource source = null;
		if(null != map.get("version") && (Integer) map.get("version") > 1) {
			Map sourceMap = (Map) map.get("source");
			source = SourceFactory.create(SourceType.valueOf((String) sourceMap.get("type")), sourceMap);
		} else {
			source = (ExportSource) map.get("source");
		}
		
		Integer unitNumber = (Integer) map.get("unitNumber");
		
		// The nested target map is read for its container key, so it must be present.
		ScriptTarget target = ScriptTarget.fromMap((Map) map.get("intelliShellScriptTarget"));
		
		return new ShellScriptJobUnit(id, script, targetFilePath, source, unitNumber, target);
	}
}
