package t3.utils.export;

/**
 * An exported item as stored. ShellScriptJob.registerConverters looks its fields up by name.
 */
public class ExportItem {
    private String axy;
    private String bRS;
}
