/*
 * Fixes each tool's toolbar label, id and tooltip as three constructor strings, in that order;
 * getName returns the label. All 22 ids are distinct lowercase strings, so each id picks out one
 * tool. values() and ordinal() follow the declaration order of the constants.
 */
package t3.utils;

/**
 * Tool types with their toolbar name, id and tool tip text.
 */
public enum ToolType {
	
	CONNECT( "Connect" , "connect" , "Connect to a MongoDB instance or cluster"),
	COLLECTION("Collection" , "collection" , "Query and update the selected collection"),
	INTELLISHELL("IntelliShell" , "intellishell" , "Edit and run MongoDB Shell queries and scripts"),
	SQL("SQL" , "sql" , "Query MongoDB with SQL"),
	AGGREGATE("Aggregate" , "aggregate" , "Create and run an aggregation pipeline"),
	/**
	 * The id need not match the constant name: VALUE_SEARCH uses "valuesearch", and further down
	 * SQLTOMONGO uses "sql2mon", RESUME_TRIAL "trial" and WANT_MORE "upsell".
	 */
	VALUE_SEARCH("Search in..." , "valuesearch" , "Perform wide-ranging searches on the values stored in a collection, database, or server"),
	COMPARE("Compare" , "compare" , "Compare and synchronize collections"),
	SCHEMA("Schema" , "schema" , "Analyze collection schemas"),
	RESCHEMA("Reschema" , "reschema" , "Transform the schema of a collection"),
	TASKS("Tasks" , "tasks" , "View and manage your saved Tasks"),
	EXPORT("Export" , "export" , "Export MongoDB data to other databases or file formats"),
	IMPORT("Import" , "import" , "Import data from files or other databases into MongoDB"),
	DATAMASKING("Data Masking" , "datamasking" , "Mask your collection data"),
	SQLMIGRATION("SQL Migration" , "sqlmigration" , "Migrate to and from SQL databases"),
	SQLTOMONGO("SQL \u2192 MongoDB Migration" , "sql2mon" , "Migrate from SQL databases to MongoDB"),
	MONGOTOSQL("MongoDB \u2192 SQL Migration" , "mon2sql" , "Migrate from MongoDB to SQL databases"),
	USERS("Users" , "users" , "Manage MongoDB users"),
	ROLES("Roles" , "roles" , "Manage MongoDB roles"),
	FEEDBACK("Feedback" , "feedback" , "Provide your valuable feedback"),
	RESUME_TRIAL("Resume my Nimbus Workbench Trial" , "trial" , "Resume your Nimbus Workbench full product trial"),
	WANT_MORE("Want more?" , "upsell" , "Purchase a Nimbus Workbench license and enjoy more features"),
	QUERY_PROFILER("Query Profiler" , "queryprofiler" , "Analyze slow queries using MongoDB Profiler");
	
	/**
	 * Assigned only in the constructor; the fields are not final, yet no method here changes them.
	 */
	private String toolbarName;
	private String id;
	private String toolTipText;
	
	 /**
	  * The label parameter becomes toolbarName and so getName's result.
	  */
	 private ToolType( String label , String id , String toolTipText ) {
	     this.toolbarName = label;
	     this.id = id;
		this.toolTipText = toolTipText;
	 }

	/**
	 * Get the name shown in the toolbar
	 */
	public String getName() {
		return toolbarName;
	}

	/**
	 * Get the tool ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * Get the tool tip text
	 */
	public String getToolTipText() {
		return toolTipText;
	}
}
