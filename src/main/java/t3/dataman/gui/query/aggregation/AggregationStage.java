/*
 * Lists the aggregation pipeline stages, pairing each operator name with a one-sentence definition
 * for display. The operator name is the key a stage document starts with, such as "$match".
 * Constants are in alphabetical order of operator name, so values() yields that order. Each
 * constant's name is its operator name upper-cased without the "$", so valueOf accepts "MATCH" but
 * not "$match".
 */
package t3.dataman.gui.query.aggregation;

/**
 * Aggregation pipeline stages with their operator name and a one-sentence definition.
 */
public enum AggregationStage {
	/**
	 * A new constant should keep its alphabetical place and pass its operator name with the
	 * leading "$", as every constant here does, because getOperatorName returns it unchanged.
	 */
	ADDFIELDS("$addFields", "Adds new fields to documents."),
	BUCKET("$bucket", "Categorizes incoming documents into groups, called buckets, based on a specified expression and bucket boundaries."),
	BUCKETAUTO("$bucketAuto", "Categorizes incoming documents into a specified number of groups, called buckets, with boundaries chosen to spread the documents evenly."),
	COLLSTATS("$collStats", "Returns statistics regarding a collection or view."),
	COUNT("$count", "Returns a count of the number of documents at this stage of the aggregation pipeline."),
	CURRENTOP("$currentOp", "Returns information on active and dormant operations for the deployment."),
	DENSIFY("$densify", "Creates new documents in a sequence of documents where certain values in a field are missing."),
	DOCUMENTS("$documents", "Returns literal documents from input expressions."),
	FACET("$facet", "Processes multiple aggregation pipelines within a single stage on the same set of input documents."),
	FILL("$fill", "Populates null and missing field values within documents."),
	GEONEAR("$geoNear", "Returns an ordered stream of documents based on the proximity to a geospatial point."),
	GRAPHLOOKUP("$graphLookup", "Performs a recursive search on a collection, adding to each output document an array field with the traversal results."),
	GROUP("$group", "Groups input documents by a specified identifier expression and applies the accumulator expressions to each group."),
	INDEXSTATS("$indexStats", "Returns statistics regarding the use of each index for the collection."),
	/**
	 * The n in the LIMIT and SKIP definitions is the number the stage is given in a pipeline.
	 */
	LIMIT("$limit", "Passes the first n documents unmodified to the pipeline, where n is the specified limit."),
	LISTLOCALSESSIONS("$listLocalSessions", "Lists all active sessions recently in use on the currently connected mongos or mongod instance."),
	LISTSAMPLEDQUERIES("$listSampledQueries", "Lists sampled queries for all collections or a specific collection."),
	LISTSEARCHINDEXES("$listSearchIndexes", "Returns information about existing Atlas Search indexes on a specified collection."),
	LISTSESSIONS("$listSessions", "Lists all sessions that have been active long enough to propagate to the system.sessions collection."),
	LOOKUP("$lookup", "Performs a left outer join to another collection in the same database to filter in documents from the joined collection."),
	MATCH("$match", "Filters the document stream to allow only matching documents to pass unmodified into the next pipeline stage."),
	MERGE("$merge", "Writes the resulting documents of the aggregation pipeline to a collection, merging them with its existing documents."),
	/**
	 * OUT and MERGE both write results to a collection; their definitions tell them apart,
	 * replacing versus merging.
	 */
	OUT("$out", "Writes the resulting documents of the aggregation pipeline to a collection, replacing it."),
	PLANCACHESTATS("$planCacheStats", "Returns plan cache information for a collection."),
	PROJECT("$project", "Reshapes each document in the stream, such as by adding new fields or removing existing fields."),
	REDACT("$redact", "Reshapes each document in the stream by restricting its content based on information stored in the documents themselves."),
	REPLACEROOT("$replaceRoot", "Replaces a document with the specified embedded document."),
	/**
	 * REPLACEWITH and REPLACEROOT describe the same stage under two operator names, and both stay
	 * as separate constants.
	 */
	REPLACEWITH("$replaceWith", "Replaces a document with the specified embedded document; an alias for $replaceRoot."),
	SAMPLE("$sample", "Randomly selects the specified number of documents from its input."),
	SEARCH("$search", "Performs a full-text search of the field or fields in an Atlas collection."),
	/**
	 * SET and ADDFIELDS likewise share one meaning under two operator names.
	 */
	SET("$set", "Adds new fields to documents; an alias for $addFields."),
	SETWINDOWFIELDS("$setWindowFields", "Groups documents into windows and applies one or more operators to the documents in each window."),
	SKIP("$skip", "Skips the first n documents, where n is the specified skip number, and passes the remaining documents unmodified to the pipeline."),
	SORT("$sort", "Reorders the document stream by a specified sort key."),
	SORTBYCOUNT("$sortByCount", "Groups incoming documents based on the value of a specified expression, then computes the count of documents in each distinct group."),
	UNIONWITH("$unionWith", "Performs a union of two collections, combining pipeline results from two collections into a single result set."),
	UNSET("$unset", "Removes or excludes fields from documents."),
	UNWIND("$unwind", "Deconstructs an array field from the input documents to output a document for each element.");

	/**
	 * Operator name with its "$", exactly as written in a stage document; fixed for each constant.
	 */
	private final String operatorName;
	/**
	 * English definition text, one sentence ending in a period.
	 */
	private final String definition;

	private AggregationStage(String operatorName, String definition) {
		this.operatorName = operatorName;
		this.definition = definition;
	}

	/**
	 * Returns, for example, "$match" for MATCH, whereas name() gives "MATCH"; it is never null,
	 * since each constant passes a literal.
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * Returns the fixed definition text given in the constant list.
	 */
	public String getDefinition() {
		return definition;
	}
}
