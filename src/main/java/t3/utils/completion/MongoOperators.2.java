package t3.utils.completion;

import com.google.common.collect.ImmutableList;

import t3.dataman.gui.aggregation.pipeline.AggregationStage;
import t3.utils.EnvironmentElement;
import t3.utils.connman.version.ServerVersion2;

/**
 * Holds no instance state; all it exposes is the operators list. descriptionDocument and
 * toOperatorEntry are called unqualified from a static field initializer, so they must be static
 * methods reachable from this class.
 */
public class MongoOperators {
  public static final ImmutableList operators = ImmutableList.of(
    new EnvironmentElement("$eq", "operator", descriptionDocument("Matches values that are equal to a specified value."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$gt", "operator", descriptionDocument("Matches values that are greater than a specified value."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$gte", "operator", descriptionDocument("Matches values that are greater than or equal to a specified value."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$in", "operator", descriptionDocument("Matches any of the values specified in an array."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$lt", "operator", descriptionDocument("Matches values that are less than a specified value."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$lte", "operator", descriptionDocument("Matches values that are less than or equal to a specified value."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$ne", "operator", descriptionDocument("Matches all values that are not equal to a specified value."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$nin", "operator", descriptionDocument("Matches none of the values specified in an array."))
      .addOperator("find-query-operator"),

    new EnvironmentElement("$and", "operator", descriptionDocument("Joins query clauses with a logical AND returns all documents that match the conditions of both clauses."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$not", "operator", descriptionDocument("Inverts the effect of a query expression and returns documents that do not match the query expression."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$nor", "operator", descriptionDocument("Joins query clauses with a logical NOR returns all documents that fail to match both clauses."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$or", "operator", descriptionDocument("Joins query clauses with a logical OR returns all documents that match the conditions of either clause."))
      .addOperator("find-query-operator"),

    new EnvironmentElement("$exists", "operator", descriptionDocument("Matches documents that have the specified field."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$type", "operator", descriptionDocument("Selects documents if a field is of the specified type."))
      .addOperator("find-query-operator"),

    new EnvironmentElement("$expr", "operator", descriptionDocument("Allows use of aggregation expressions within the query language."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$jsonSchema", "operator", descriptionDocument("Validate documents against the given JSON Schema."))
      .withSecondaryRule(ServerVersion2.of(3, 6, 0))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$mod", "operator", descriptionDocument("Performs a modulo operation on the value of a field and selects documents with a specified result."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$regex", "operator", descriptionDocument("Selects documents where values match a specified regular expression."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$text", "operator", descriptionDocument("Performs text search."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$where", "operator", descriptionDocument("Matches documents that satisfy a JavaScript expression."))
      .addOperator("find-query-operator"),

    new EnvironmentElement("$search", "operator", descriptionDocument("A string of terms that MongoDB parses and uses to query the text index.")),
    new EnvironmentElement("$language", "operator", descriptionDocument("The language that determines the list of stop words for the search and the rules for the stemmer and tokenizer.")),
    new EnvironmentElement("$diacriticSensitive", "operator", descriptionDocument("A boolean flag to enable or disable diacritic sensitive search against version 3 text indexes.")),
    new EnvironmentElement("$caseSensitive", "operator", descriptionDocument("A boolean flag to enable or disable case sensitive search.")),

    new EnvironmentElement("$geoIntersects", "operator", descriptionDocument("Selects geometries that intersect with a GeoJSON geometry. The 2dsphere index supports $geoIntersects.")),
    new EnvironmentElement("$geoWithin", "operator", descriptionDocument("Selects geometries within a bounding GeoJSON geometry. The 2dsphere and 2d indexes support $geoWithin.")),
    new EnvironmentElement("$near", "operator", descriptionDocument("Returns geospatial objects in proximity to a point. Requires a geospatial index. The 2dsphere and 2d indexes support $near.")),
    new EnvironmentElement("$nearSphere", "operator", descriptionDocument("Returns geospatial objects in proximity to a point on a sphere. Requires a geospatial index. The 2dsphere and 2d indexes support $nearSphere.")),

    new EnvironmentElement("$all", "operator", descriptionDocument("Matches arrays that contain all elements specified in the query."))
      .addOperator("find-query-operator")
      .addOperator("projection-query-operator"),
    new EnvironmentElement("$elemMatch", "operator", descriptionDocument("Selects documents if element in the array field matches all the specified $elemMatch conditions."))
      .addOperator("find-query-operator"),
    new EnvironmentElement("$size", "operator", descriptionDocument("Selects documents if the array field is a specified size."))
      .addOperator("find-query-operator"),

    new EnvironmentElement("$bitsAllClear", "operator", descriptionDocument("Matches numeric or binary values in which a set of bit positions all have a value of 0.")),
    new EnvironmentElement("$bitsAllSet", "operator", descriptionDocument("Matches numeric or binary values in which a set of bit positions all have a value of 1.")),
    new EnvironmentElement("$bitsAnyClear", "operator", descriptionDocument("Matches numeric or binary values in which any bit from a set of bit positions has a value of 0.")),
    new EnvironmentElement("$bitsAnySet", "operator", descriptionDocument("Matches numeric or binary values in which any bit from a set of bit positions has a value of 1.")),


    // projection query operators
    new EnvironmentElement("$", "operator", descriptionDocument("Acts as a placeholder to update or project the first element that matches the query condition.")).addOperator("projection-query-operator"),
    new EnvironmentElement("$elemMatch", "operator", descriptionDocument("Projects the first element in an array that matches the specified $elemMatch condition.")).addOperator("projection-query-operator"),
    new EnvironmentElement("$meta",  "operator", descriptionDocument("Projects the document's score assigned during $text operation.")).addOperator("projection-query-operator"),
    new EnvironmentElement("$slice", "operator", descriptionDocument("Limits the number of elements projected from an array. Supports skip and limit slices.")).addOperator("projection-query-operator"),

    // meta
    new EnvironmentElement("$comment", "operator", descriptionDocument("Adds a comment to a query predicate.")),

    new EnvironmentElement("$rand", "operator", descriptionDocument("Generates a random float between 0 and 1.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),

    new EnvironmentElement("$currentDate", "operator", descriptionDocument("Sets the value of a field to current date, either as a Date or a Timestamp.")),
    new EnvironmentElement("$inc", "operator", descriptionDocument("Increments the value of the field by the specified amount.")),
    new EnvironmentElement("$min", "operator", descriptionDocument("Only updates the field if the specified value is less than the existing field value.")),
    new EnvironmentElement("$max", "operator", descriptionDocument("Only updates the field if the specified value is greater than the existing field value.")),
    new EnvironmentElement("$mul", "operator", descriptionDocument("Multiplies the value of the field by the specified amount.")),
    new EnvironmentElement("$rename", "operator", descriptionDocument("Renames a field.")),
    new EnvironmentElement("$set", "operator", descriptionDocument("Sets the value of a field in a document.")),
    new EnvironmentElement("$setOnInsert", "operator", descriptionDocument("Sets the value of a field if an update results in an insert of a document. Has no effect on update operations that modify existing documents.")),
    new EnvironmentElement("$unset", "operator", descriptionDocument("Removes the specified field from a document.")),

    new EnvironmentElement("$[]", "operator", descriptionDocument("Acts as a placeholder to update all elements in an array for the documents that match the query condition.")).withSecondaryRule(ServerVersion2.of(3, 6, 0)),
    new EnvironmentElement("$[<identifier>]", "operator", descriptionDocument("Acts as a placeholder to update all elements that match the arrayFilters condition for the documents that match the query condition.")).withSecondaryRule(ServerVersion2.of(3, 6, 0)),


    new EnvironmentElement("$addToSet", "operator", descriptionDocument("Adds elements to an array only if they do not already exist in the set.")),
    new EnvironmentElement("$pop", "operator", descriptionDocument("Removes the first or last item of an array.")),
    new EnvironmentElement("$pull", "operator", descriptionDocument("Removes all array elements that match a specified query.")),
    new EnvironmentElement("$push", "operator", descriptionDocument("Adds an item to an array.")),
    new EnvironmentElement("$pullAll", "operator", descriptionDocument("Removes all matching values from an array.")),
    new EnvironmentElement("$sortArray", "operator", descriptionDocument("Sorts an array based on its elements. The sort order is user specified.")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),

    new EnvironmentElement("$each", "operator", descriptionDocument("Modifies the $push and $addToSet operators to append multiple items for array updates.")),
    new EnvironmentElement("$position", "operator", descriptionDocument("Modifies the $push operator to specify the position in the array to add elements.")),
    new EnvironmentElement("$slice", "operator", descriptionDocument("Modifies the $push operator to limit the size of updated arrays.")),
    new EnvironmentElement("$sort", "operator", descriptionDocument("Modifies the $push operator to reorder documents stored in an array.")),

    new EnvironmentElement("$bit", "operator", descriptionDocument("Performs bitwise AND, OR, and XOR updates of integer values.")),

    new EnvironmentElement("$isolated", "operator", descriptionDocument("Prevents a write operation that affects multiple documents from yielding to other reads or writes once the first document is written.")),

    toOperatorEntry(AggregationStage.ADDFIELDS),
    toOperatorEntry(AggregationStage.BUCKET),
    toOperatorEntry(AggregationStage.BUCKETAUTO),
    toOperatorEntry(AggregationStage.COLLSTATS),
    toOperatorEntry(AggregationStage.COUNT),
    toOperatorEntry(AggregationStage.CURRENTOP),
    toOperatorEntry(AggregationStage.DENSIFY),
    toOperatorEntry(AggregationStage.DOCUMENTS),
    toOperatorEntry(AggregationStage.FACET),
    toOperatorEntry(AggregationStage.FILL),
    toOperatorEntry(AggregationStage.GEONEAR),
    toOperatorEntry(AggregationStage.GRAPHLOOKUP),
    toOperatorEntry(AggregationStage.GROUP),
    toOperatorEntry(AggregationStage.INDEXSTATS),
    toOperatorEntry(AggregationStage.LIMIT),
    toOperatorEntry(AggregationStage.LISTLOCALSESSIONS),
    toOperatorEntry(AggregationStage.LISTSAMPLEDQUERIES),
    toOperatorEntry(AggregationStage.LISTSEARCHINDEXES),
    toOperatorEntry(AggregationStage.LISTSESSIONS),
    toOperatorEntry(AggregationStage.LOOKUP),
    toOperatorEntry(AggregationStage.MATCH),
    toOperatorEntry(AggregationStage.MERGE),
    toOperatorEntry(AggregationStage.OUT),
    toOperatorEntry(AggregationStage.PLANCACHESTATS),
    toOperatorEntry(AggregationStage.PROJECT),
    toOperatorEntry(AggregationStage.REDACT),
    toOperatorEntry(AggregationStage.REPLACEROOT),
    toOperatorEntry(AggregationStage.REPLACEWITH),
    toOperatorEntry(AggregationStage.SAMPLE),
    toOperatorEntry(AggregationStage.SEARCH),
    toOperatorEntry(AggregationStage.SET),
    toOperatorEntry(AggregationStage.SETWINDOWFIELDS),
    toOperatorEntry(AggregationStage.SKIP),
    toOperatorEntry(AggregationStage.SORT),
    toOperatorEntry(AggregationStage.SORTBYCOUNT),
    toOperatorEntry(AggregationStage.UNIONWITH),
    toOperatorEntry(AggregationStage.UNSET),
    toOperatorEntry(AggregationStage.UNWIND),

    new EnvironmentElement("$abs", "operator", descriptionDocument("Returns the absolute value of a number.")),
    new EnvironmentElement("$add", "operator", descriptionDocument("Adds numbers to return the sum, or adds numbers and a date to return a new date. If adding numbers and a date, treats the numbers as milliseconds. Accepts any number of argument expressions, but at most, one expression can resolve to a date.")),
    new EnvironmentElement("$ceil", "operator", descriptionDocument("Returns the smallest integer greater than or equal to the specified number.")),
    new EnvironmentElement("$divide", "operator", descriptionDocument("Returns the result of dividing the first number by the second. Accepts two argument expressions.")),
    new EnvironmentElement("$exp", "operator", descriptionDocument("Raises e to the specified exponent.")),
    new EnvironmentElement("$floor", "operator", descriptionDocument("Returns the largest integer less than or equal to the specified number.")),
    new EnvironmentElement("$ln", "operator", descriptionDocument("Calculates the natural log of a number.")),
    new EnvironmentElement("$log", "operator", descriptionDocument("Calculates the log of a number in the specified base.")),
    new EnvironmentElement("$log10", "operator", descriptionDocument("Calculates the log base 10 of a number.")),
    new EnvironmentElement("$mod", "operator", descriptionDocument("Returns the remainder of the first number divided by the second. Accepts two argument expressions.")),
    new EnvironmentElement("$multiply", "operator", descriptionDocument("Multiplies numbers to return the product. Accepts any number of argument expressions.")),
    new EnvironmentElement("$pow", "operator", descriptionDocument("Raises a number to the specified exponent.")),
    new EnvironmentElement("$round", "operator", descriptionDocument("Rounds a number to a whole integer or to a specified decimal place.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$sqrt", "operator", descriptionDocument("Calculates the square root.")),
    new EnvironmentElement("$subtract", "operator", descriptionDocument("Returns the result of subtracting the second value from the first. If the two values are numbers, return the difference. If the two values are dates, return the difference in milliseconds. If the two values are a date and a number in milliseconds, return the resulting date. Accepts two argument expressions. If the two values are a date and a number, specify the date argument first as it is not meaningful to subtract a date from a number.")),
    new EnvironmentElement("$trunc", "operator", descriptionDocument("Truncates a number to a whole integer or to a specified decimal place.")),

    new EnvironmentElement("$arrayElemAt", "operator", descriptionDocument("Returns the element at the specified array index.")),
    new EnvironmentElement("$arrayToObject", "operator", descriptionDocument("Converts an array of key value pairs to a document.")).withSecondaryRule(ServerVersion2.of(3, 4, 4)),
    new EnvironmentElement("$concatArrays", "operator", descriptionDocument("Concatenates arrays to return the concatenated array.")),
    new EnvironmentElement("$filter", "operator", descriptionDocument("Selects a subset of the array to return an array with only the elements that match the filter condition.")),
    new EnvironmentElement("$first", "operator", descriptionDocument("Returns the first array element.")),
    new EnvironmentElement("$in", "operator", descriptionDocument("Returns a boolean indicating whether a specified value is in an array.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$indexOfArray", "operator", descriptionDocument("Searches an array for an occurrence of a specified value and returns the array index of the first occurrence. If the substring is not found, returns -1.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$isArray", "operator", descriptionDocument("Determines if the operand is an array. Returns a boolean.")),
    new EnvironmentElement("$last", "operator", descriptionDocument("Returns the last array element.")),
    new EnvironmentElement("$map", "operator", descriptionDocument("Applies a subexpression to each element of an array and returns the array of resulting values in order. Accepts named parameters.")),
    new EnvironmentElement("$range", "operator", descriptionDocument("Outputs an array containing a sequence of integers according to user-defined inputs.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$reduce", "operator", descriptionDocument("Applies an expression to each element in an array and combines them into a single value.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$reverseArray", "operator", descriptionDocument("Returns an array with the elements in reverse order.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$size", "operator", descriptionDocument("Returns the number of elements in the array. Accepts a single expression as argument.")),
    new EnvironmentElement("$slice", "operator", descriptionDocument("Returns a subset of an array.")),
    new EnvironmentElement("$zip", "operator", descriptionDocument("Merge two arrays together.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),

    new EnvironmentElement("$and", "operator", descriptionDocument("Returns true only when all its expressions evaluate to true. Accepts any number of argument expressions.")),
    new EnvironmentElement("$not", "operator", descriptionDocument("Returns the boolean value that is the opposite of its argument expression. Accepts a single argument expression.")),
    new EnvironmentElement("$or", "operator", descriptionDocument("Returns true when any of its expressions evaluates to true. Accepts any number of argument expressions.")),

    new EnvironmentElement("$cmp", "operator", descriptionDocument("Returns 0 if the two values are equivalent, 1 if the first value is greater than the second, and -1 if the first value is less than the second.")),
    new EnvironmentElement("$eq", "operator", descriptionDocument("Returns true if the values are equivalent.")),
    new EnvironmentElement("$gt", "operator", descriptionDocument("Returns true if the first value is greater than the second.")),
    new EnvironmentElement("$gte", "operator", descriptionDocument("Returns true if the first value is greater than or equal to the second.")),
    new EnvironmentElement("$lt", "operator", descriptionDocument("Returns true if the first value is less than the second.")),
    new EnvironmentElement("$lte", "operator", descriptionDocument("Returns true if the first value is less than or equal to the second.")),
    new EnvironmentElement("$ne", "operator", descriptionDocument("Returns true if the values are not equivalent.")),

    new EnvironmentElement("$cond", "operator", descriptionDocument("A ternary operator that evaluates one expression, and depending on the result, returns the value of one of the other two expressions. Accepts either three expressions in an ordered list or three named parameters.")),
    new EnvironmentElement("$ifNull", "operator", descriptionDocument("Returns either the non-null result of the first expression or the result of the second expression if the first expression results in a null result. Null result encompasses instances of undefined values or missing fields. Accepts two expressions as arguments. The result of the second expression can be null.")).withSecondaryRule2(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$ifNull", "operator", descriptionDocument("Evaluates input expressions for null values and returns:\n\n* The first non-null input expression value found.\n* Or a replacement expression value if all input expressions evaluate to null. \n\nNull result encompasses instances of undefined values or missing fields. Accepts multiple input expressions as arguments before a replacement expression.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$switch", "operator", descriptionDocument("Evaluates a series of case expressions. When it finds an expression which evaluates to true, $switch executes a specified expression and breaks out of the control flow.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),

    new EnvironmentElement("$function", "operator", descriptionDocument("Defines a custom function.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),

    new EnvironmentElement("$binarySize", "operator", descriptionDocument("Returns the size of a given string or binary data value's content in bytes.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),
    new EnvironmentElement("$bsonSize", "operator", descriptionDocument("Returns the size in bytes of a given document (i.e. bsontype Object) when encoded as BSON.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),

    new EnvironmentElement("$dateAdd", "operator", descriptionDocument("Adds a number of time units to a date object.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$dateDiff", "operator", descriptionDocument("Returns the difference between two dates.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$dateFromParts", "operator", descriptionDocument("Constructs a BSON Date object given the date's constituent parts.")).withSecondaryRule(ServerVersion2.of(3, 6, 0)),
    new EnvironmentElement("$dateFromString", "operator", descriptionDocument("Converts a date/time string to a date object.")).withSecondaryRule(ServerVersion2.of(3, 6, 0)),
    new EnvironmentElement("$dateSubtract", "operator", descriptionDocument("Subtracts a number of time units from a date object.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$dateToParts", "operator", descriptionDocument("Returns a document containing the constituent parts of a date.")).withSecondaryRule(ServerVersion2.of(3, 6, 0)),
    new EnvironmentElement("$dateToString", "operator", descriptionDocument("Returns the date as a formatted string.")),
    new EnvironmentElement("$dateTrunc", "operator", descriptionDocument("Truncates a date.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$dayOfMonth", "operator", descriptionDocument("Returns the day of the month for a date as a number between 1 and 31.")),
    new EnvironmentElement("$dayOfWeek", "operator", descriptionDocument("Returns the day of the week for a date as a number between 1 (Sunday) and 7 (Saturday).")),
    new EnvironmentElement("$dayOfYear", "operator", descriptionDocument("Returns the day of the year for a date as a number between 1 and 366 (leap year).")),
    new EnvironmentElement("$hour", "operator", descriptionDocument("Returns the hour for a date as a number between 0 and 23.")),
    new EnvironmentElement("$isoDayOfWeek", "operator", descriptionDocument("Returns the weekday number in ISO 8601 format, ranging from 1 (for Monday) to 7 (for Sunday).")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$isoWeek", "operator", descriptionDocument("Returns the week number in ISO 8601 format, ranging from 1 to 53. Week numbers start at 1 with the week (Monday through Sunday) that contains the year's first Thursday.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$isoWeekYear", "operator", descriptionDocument("Returns the year number in ISO 8601 format. The year starts with the Monday of week 1 (ISO 8601) and ends with the Sunday of the last week (ISO 8601).")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$millisecond", "operator", descriptionDocument("Returns the milliseconds of a date as a number between 0 and 999.")),
    new EnvironmentElement("$minute", "operator", descriptionDocument("Returns the minute for a date as a number between 0 and 59.")),
    new EnvironmentElement("$month", "operator", descriptionDocument("Returns the month for a date as a number between 1 (January) and 12 (December).")),
    new EnvironmentElement("$second", "operator", descriptionDocument("Returns the seconds for a date as a number between 0 and 60 (leap seconds).")),
    new EnvironmentElement("$toDate", "operator", descriptionDocument("Converts value to a Date.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$week", "operator", descriptionDocument("Returns the week number for a date as a number between 0 (the partial week that precedes the first Sunday of the year) and 53 (leap year).")),
    new EnvironmentElement("$year", "operator", descriptionDocument("Returns the year for a date as a number (e.g. 2014).")),

    new EnvironmentElement("$literal", "operator", descriptionDocument("Returns a value without parsing. Use for values that the aggregation pipeline may interpret as an expression.")),

    new EnvironmentElement("$getField", "operator", descriptionDocument("Returns the value of a specified field from a document. You can use $getField to retrieve the value of fields with names that contain periods (.) or start with dollar signs ($).")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$sampleRate", "operator", descriptionDocument("Randomly select documents at a given rate. Although the exact number of documents selected varies on each run, the quantity chosen approximates the sample rate expressed as a percentage of the total number of documents.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),

    new EnvironmentElement("$objectToArray", "operator", descriptionDocument("Converts a document to an array of documents representing key-value pairs.")).withSecondaryRule(ServerVersion2.of(3, 4, 4)),
    new EnvironmentElement("$setField", "operator", descriptionDocument("Adds, updates, or removes a specified field in a document. You can use $setField to add, update, or remove fields with names that contain periods (.) or start with dollar signs ($).")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$unsetField", "operator", descriptionDocument("Removes a specified field from a document. An alias for $setField to remove fields with names that contain periods (.) or that start with dollar signs ($).")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),

    new EnvironmentElement("$allElementsTrue", "operator", descriptionDocument("Returns true if no element of a set evaluates to false, otherwise, returns false. Accepts a single argument expression.")),
    new EnvironmentElement("$anyElementTrue", "operator", descriptionDocument("Returns true if any elements of a set evaluate to true; otherwise, returns false. Accepts a single argument expression.")),
    new EnvironmentElement("$setDifference", "operator", descriptionDocument("Returns a set with elements that appear in the first set but not in the second set; i.e. performs a relative complement of the second set relative to the first. Accepts exactly two argument expressions.")),
    new EnvironmentElement("$setEquals", "operator", descriptionDocument("Returns true if the input sets have the same distinct elements. Accepts two or more argument expressions.")),
    new EnvironmentElement("$setIntersection", "operator", descriptionDocument("Returns a set with elements that appear in all of the input sets. Accepts any number of argument expressions.")),
    new EnvironmentElement("$setIsSubset", "operator", descriptionDocument("Returns true if all elements of the first set appear in the second set, including when the first set equals the second set; i.e. not a strict subset. Accepts exactly two argument expressions.")),
    new EnvironmentElement("$setUnion", "operator", descriptionDocument("Returns a set with elements that appear in any of the input sets.")),

    new EnvironmentElement("$tsIncrement", "operator", descriptionDocument("Returns the incrementing ordinal from a timestamp as a long.")).withSecondaryRule(ServerVersion2.of(5, 1, 0)),
    new EnvironmentElement("$tsSecond", "operator", descriptionDocument("Returns the seconds from a timestamp as a long.")).withSecondaryRule(ServerVersion2.of(5, 1, 0)),

    new EnvironmentElement("$concat", "operator", descriptionDocument("Concatenates any number of strings.")),
    new EnvironmentElement("$indexOfBytes", "operator", descriptionDocument("Searches a string for an occurrence of a substring and returns the UTF-8 byte index of the first occurrence. If the substring is not found, returns -1.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$indexOfCP", "operator", descriptionDocument("Searches a string for an occurrence of a substring and returns the UTF-8 code point index of the first occurrence. If the substring is not found, returns -1.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$ltrim", "operator", descriptionDocument("Removes whitespace or the specified characters from the beginning of a string.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$regexFind", "operator", descriptionDocument("Applies a regular expression (regex) to a string and returns information on the first matched substring.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$regexFindAll", "operator", descriptionDocument("Applies a regular expression (regex) to a string and returns information on the all matched substrings.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$regexMatch", "operator", descriptionDocument("Applies a regular expression (regex) to a string and returns a boolean that indicates if a match is found or not.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$replaceOne", "operator", descriptionDocument("Replaces the first instance of a matched string in a given input.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),
    new EnvironmentElement("$replaceAll", "operator", descriptionDocument("Replaces all instances of a matched string in a given input.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),
    new EnvironmentElement("$rtrim", "operator", descriptionDocument("Removes whitespace or the specified characters from the end of a string.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$split", "operator", descriptionDocument("Splits a string into substrings based on a delimiter. Returns an array of substrings. If the delimiter is not found within the string, returns an array containing the original string.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$strLenBytes", "operator", descriptionDocument("Returns the number of UTF-8 encoded bytes in a string.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$strLenCP", "operator", descriptionDocument("Returns the number of UTF-8 code points in a string.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$strcasecmp", "operator", descriptionDocument("Performs case-insensitive string comparison and returns: 0 if two strings are equivalent, 1 if the first string is greater than the second, and -1 if the first string is less than the second.")),
    new EnvironmentElement("$substr", "operator", descriptionDocument("Deprecated. Use $substrBytes or $substrCP.")),
    new EnvironmentElement("$substrBytes", "operator", descriptionDocument("Returns the substring of a string. Starts with the character at the specified UTF-8 byte index (zero-based) in the string and continues for the specified number of bytes.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$substrCP", "operator", descriptionDocument("Returns the substring of a string. Starts with the character at the specified UTF-8 code point (CP) index (zero-based) in the string and continues for the number of code points specified.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),
    new EnvironmentElement("$toLower", "operator", descriptionDocument("Converts a string to lowercase. Accepts a single argument expression.")),
    new EnvironmentElement("$toString", "operator", descriptionDocument("Converts value to a string.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$trim", "operator", descriptionDocument("Removes whitespace or the specified characters from the beginning and end of a string.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$toUpper", "operator", descriptionDocument("Converts a string to uppercase. Accepts a single argument expression.")),

    new EnvironmentElement("$meta", "operator", descriptionDocument("Access available per-document metadata related to the aggregation operation.")),

    new EnvironmentElement("$sin", "operator", descriptionDocument("Returns the sine of a value that is measured in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$cos", "operator", descriptionDocument("Returns the cosine of a value that is measured in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$tan", "operator", descriptionDocument("Returns the tangent of a value that is measured in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),

    new EnvironmentElement("$asin", "operator", descriptionDocument("Returns the inverse sin (arc sine) of a value in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$acos", "operator", descriptionDocument("Returns the inverse cosine (arc cosine) of a value in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$atan", "operator", descriptionDocument("Returns the inverse tangent (arc tangent) of a value in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$atan2", "operator", descriptionDocument("Returns the inverse tangent (arc tangent) of y / x in radians, where y and x are the first and second values passed to the expression respectively.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),

    new EnvironmentElement("$asinh", "operator", descriptionDocument("Returns the inverse hyperbolic sine (hyperbolic arc sine) of a value in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$acosh", "operator", descriptionDocument("Returns the inverse hyperbolic cosine (hyperbolic arc cosine) of a value in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$atanh", "operator", descriptionDocument("Returns the inverse hyperbolic tangent (hyperbolic arc tangent) of a value in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),

    new EnvironmentElement("$sinh", "operator", descriptionDocument("Returns the hyperbolic sine of a value that is measured in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$cosh", "operator", descriptionDocument("Returns the hyperbolic cosine of a value that is measured in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$tanh", "operator", descriptionDocument("Returns the hyperbolic tangent of a value that is measured in radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),

    new EnvironmentElement("$degreesToRadians", "operator", descriptionDocument("Converts a value from degrees to radians.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),
    new EnvironmentElement("$radiansToDegrees", "operator", descriptionDocument("Converts a value from radians to degrees.")).withSecondaryRule(ServerVersion2.of(4, 2, 0)),


    new EnvironmentElement("$convert", "operator", descriptionDocument("Converts a value to a specified type.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$isNumber", "operator", descriptionDocument("Returns boolean true if the specified expression resolves to an integer, decimal, double, or long.\nReturns boolean false if the expression resolves to any other BSON type, null, or a missing field.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),
    new EnvironmentElement("$toBool", "operator", descriptionDocument("Converts value to a boolean.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$toDecimal", "operator", descriptionDocument("Converts value to a Decimal128.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$toDouble", "operator", descriptionDocument("Converts value to a double.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$toInt", "operator", descriptionDocument("Converts value to an integer.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$toLong", "operator", descriptionDocument("Converts value to a long.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$toObjectId", "operator", descriptionDocument("Converts value to an ObjectId.")).withSecondaryRule(ServerVersion2.of(4, 0, 0)),
    new EnvironmentElement("$type", "operator", descriptionDocument("Returns a string that specifies the BSON type of the argument.")).withSecondaryRule(ServerVersion2.of(3, 4, 0)),


    new EnvironmentElement("$accumulator", "operator", descriptionDocument("Returns the result of a user-defined accumulator function.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),
    new EnvironmentElement("$addToSet", "operator", descriptionDocument("Returns an array of unique expression values for each group. Order of the array elements is undefined.")),
    new EnvironmentElement("$avg", "operator", descriptionDocument("Returns an average of numerical values. Ignores non-numeric values.")),
    new EnvironmentElement("$count", "operator", descriptionDocument("Returns the number of documents in a group.")),
    new EnvironmentElement("$first", "operator", descriptionDocument("Returns a value from the first document for each group. Order is only defined if the documents are sorted.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),
    new EnvironmentElement("$last", "operator", descriptionDocument("Returns a value from the last document for each group. Order is only defined if the documents are sorted.")).withSecondaryRule(ServerVersion2.of(4, 4, 0)),
    new EnvironmentElement("$max", "operator", descriptionDocument("Returns the highest expression value for each group.")),
    new EnvironmentElement("$mergeObjects", "operator", descriptionDocument("Returns a document created by combining the input documents for each group.")).withSecondaryRule(ServerVersion2.of(3, 6, 0)),
    new EnvironmentElement("$min", "operator", descriptionDocument("Returns the lowest expression value for each group.")),
    new EnvironmentElement("$push", "operator", descriptionDocument("Returns an array of expression values for documents in each group.")),
    new EnvironmentElement("$stdDevPop", "operator", descriptionDocument("Returns the population standard deviation of the input values.")),
    new EnvironmentElement("$stdDevSamp", "operator", descriptionDocument("Returns the sample standard deviation of the input values.")),
    new EnvironmentElement("$sum", "operator", descriptionDocument("Returns a sum of numerical values. Ignores non-numeric values.")),

    new EnvironmentElement("$bottom", "operator", descriptionDocument("Returns the bottom element within a group according to the specified sort order.")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),
    new EnvironmentElement("$bottomN", "operator", descriptionDocument("Returns an aggregation of the bottom n fields within a group, according to the specified sort order.")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),
    new EnvironmentElement("$firstN", "operator", descriptionDocument("Returns an aggregation of the first n elements within a group. Only meaningful when documents are in a defined order.\n\n\nWhen used as an 'array operator', returns a specified number of elements from the beginning of an array.")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),
    new EnvironmentElement("$lastN", "operator", descriptionDocument("Returns an aggregation of the last n elements within a group. Only meaningful when documents are in a defined order.\n\n\nWhen used as an 'array operator', returns a specified number of elements from the end of an array.")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),
    new EnvironmentElement("$maxN", "operator", descriptionDocument("Returns an aggregation of the n maximum valued elements in a group.\n\n\nWhen used as an 'array operator', returns the n largest values in an array.")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),
    new EnvironmentElement("$top", "operator", descriptionDocument("Returns the top element within a group according to the specified sort order.")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),
    new EnvironmentElement("$topN", "operator", descriptionDocument("Returns an aggregation of the top n fields within a group, according to the specified sort order.")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),

    new EnvironmentElement("$median", "operator", descriptionDocument("Returns an approximation of the median, the 50th percentile, as a scalar value.")).withSecondaryRule(ServerVersion2.of(7, 0, 0)),
    new EnvironmentElement("$percentile", "operator", descriptionDocument("Returns an array of scalar values that correspond to specified percentile values.")).withSecondaryRule(ServerVersion2.of(7, 0, 0)),
    new EnvironmentElement("$let", "operator", descriptionDocument("Defines variables for use within the scope of a subexpression and returns the result of the subexpression. Accepts named parameters. Accepts any number of argument expressions.")),
    new EnvironmentElement("$covariancePop", "operator", descriptionDocument("Returns the population covariance of two numeric expressions.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$covarianceSamp", "operator", descriptionDocument("Returns the sample covariance of two numeric expressions.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$denseRank", "operator", descriptionDocument("Returns the document position (known as the rank) relative to other documents in the $setWindowFields stage partition. There are no gaps in the ranks. Ties receive the same rank.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$derivative", "operator", descriptionDocument("Returns the average rate of change within the specified window.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$documentNumber", "operator", descriptionDocument("Returns the position of a document (known as the document number) in the $setWindowFields stage partition. Ties result in different adjacent document numbers.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$expMovingAvg", "operator", descriptionDocument("Returns the exponential moving average for the numeric expression.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$integral", "operator", descriptionDocument("Returns the approximation of the area under a curve.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$linearFill", "operator", descriptionDocument("Fills null and missing fields in a window using linear interpolation based on surrounding field values.")).withSecondaryRule(ServerVersion2.of(5, 3, 0)),
    new EnvironmentElement("$locf", "operator", descriptionDocument("Last observation carried forward. Sets values for null and missing fields in a window to the last non-null value for the field.")).withSecondaryRule(ServerVersion2.of(5, 3, 0)),
    new EnvironmentElement("$minN", "operator", descriptionDocument("Returns an aggregation of the n minimum valued elements in a group.\n\n\nWhen used as an array operator, returns the n smallest values in an array")).withSecondaryRule(ServerVersion2.of(5, 2, 0)),
    new EnvironmentElement("$rank", "operator", descriptionDocument("Returns the document position (known as the rank) relative to other documents in the $setWindowFields stage partition.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),
    new EnvironmentElement("$shift", "operator", descriptionDocument("Returns the value from an expression applied to a document in a specified position relative to the current document in the $setWindowFields stage partition.")).withSecondaryRule(ServerVersion2.of(5, 0, 0)),

    new EnvironmentElement("$comment", "operator", descriptionDocument("Adds a comment to the query to identify queries in the database profiler output.")),
    new EnvironmentElement("$explain", "operator", descriptionDocument("Forces MongoDB to report on query execution plans. See explain().")),
    new EnvironmentElement("$hint", "operator", descriptionDocument("Forces MongoDB to use a specific index. See hint()")),
    new EnvironmentElement("$maxScan", "operator", descriptionDocument("Limits the number of documents scanned.")),
    new EnvironmentElement("$max", "operator", descriptionDocument("Specifies an exclusive upper limit for the index to use in a query. See max().")),
    new EnvironmentElement("$maxTimeMS", "operator", descriptionDocument("Specifies a cumulative time limit in milliseconds for processing operations on a cursor. See maxTimeMS().")),
    new EnvironmentElement("$min", "operator", descriptionDocument("Specifies an inclusive lower limit for the index to use in a query. See min().")),
    new EnvironmentElement("$orderby", "operator", descriptionDocument("Returns a cursor with documents sorted according to a sort specification. See sort().")),
    new EnvironmentElement("$query", "operator", descriptionDocument("Wraps a query document.")),
    new EnvironmentElement("$returnKey", "operator", descriptionDocument("Forces the cursor to only return fields included in the index.")),
    new EnvironmentElement("$showDiskLoc", "operator", descriptionDocument("Modifies the documents returned to include references to the on-disk location of each document.")),

    new EnvironmentElement("$natural", "operator", descriptionDocument("A special sort order that orders documents using the order of documents on disk.")).addOperator("sort-query-operator")
  );

}
