package t3.utils.completion;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;

import org.bson.Document;

import t3.dataman.gui.query.aggregation.AggregationStage;
import t3.utils.DocBase;
import t3.utils.EnvironmentElement;
import t3.utils.ShellDialect;
import t3.utils.connman.server.ServerVersion;
import t3.utils.help.docs.DocSection;

/**
 * Holds no instance state; all it exposes are its completion lists. descriptionDocument and
 * toOperatorEntry are called unqualified from a static field initializer, so they must be static
 * methods reachable from this class.
 */
public class MongoOperators {
  private static Document descriptionDocument(String description) {
    // The link is null here, so the returned document carries a null "link" and a single
    // DESCRIPTION element.
    return buildDocument(null, DocSection.DESCRIPTION, description);
  }

  // Expects a link followed by (DocSection, String) pairs
  private static Document buildDocument(Object... items) {
    // items must hold at least the link slot, or this index throws; the link may be null but must
    // otherwise be a String, or the cast throws.
    String link = (String) items[0];
    List<Document> elements = new ArrayList<Document>();
    // Reads pairs from index 1, so an args length of 5 gives two elements, from indices 1–2 and
    // 3–4. An even length leaves an unpaired section, and items[ii + 1] then throws.
    for (int ii = 1; ii < items.length; ii += 2) {
      DocSection docSection = (DocSection) items[ii];
      String text = (String) items[ii + 1];
      // The section type is stored as its toString() text, not as the enum.
      elements.add(new Document()
          .append("type", docSection.toString())
          .append("value", text));
    }
    // "link" is always appended, even when it is null.
    return new Document().append("link", link).append("elements", elements);
  }

  private static EnvironmentElement toOperatorEntry(AggregationStage op) {
    // Every aggregation stage becomes an entry of kind "operator", with its definition as the only
    // description element.
    return new EnvironmentElement(op.getOperatorName(), "operator", descriptionDocument(op.getDefinition()));
  }

  //------------------------------------------------------------------------------

  public static final ImmutableList SHELL_HELPERS = ImmutableList.of(
      new EnvironmentElement("help", "shell-helper", ""),
      new EnvironmentElement("show ", "shell-helper", ""),
      new EnvironmentElement("it", "shell-helper", ""),
      new EnvironmentElement("exit", "shell-helper", ""),
      new EnvironmentElement("help admin", "shell-helper", ""),
      new EnvironmentElement("help connect", "shell-helper", ""),
      new EnvironmentElement("help keys", "shell-helper", ""),
      new EnvironmentElement("help misc", "shell-helper", ""),
      new EnvironmentElement("help mr", "shell-helper", ""),
      new EnvironmentElement("show databases", "shell-helper", ""),
      new EnvironmentElement("show dbs", "shell-helper", ""),
      new EnvironmentElement("show collections", "shell-helper", ""),
      new EnvironmentElement("show users", "shell-helper", "").withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
      new EnvironmentElement("show profile", "shell-helper", "").withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
      new EnvironmentElement("show logs", "shell-helper", "").withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
      new EnvironmentElement("show log", "shell-helper", "").withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
      new EnvironmentElement("show roles", "shell-helper", ""),
      new EnvironmentElement("use <database-name>", "shell-helper", "")
  );

  public static final ImmutableList BSON_FUNCTIONS = ImmutableList.of(
      new EnvironmentElement("ObjectId", "function", "ObjectId(text?)"),
      new EnvironmentElement("BinData", "function", "BinData(type, base64)"),
      new EnvironmentElement("Date", "function", "Date(text?)"),
      new EnvironmentElement("DBRef", "function", "DBRef(ref, id, db?)"),
      new EnvironmentElement("Code", "function", "Code(script?)"),
      new EnvironmentElement("NumberInt", "function", "NumberInt(number?)"),
      new EnvironmentElement("NumberLong", "function", "NumberLong(number?)"),
      new EnvironmentElement("NumberDecimal", "function", "NumberDecimal(number?)").withPrimaryRule(ServerVersion.of(3, 4, 0), null),
      new EnvironmentElement("Timestamp", "function", "Timestamp(time?, offset?)"),
      new EnvironmentElement("MinKey", "function", "MinKey()"),
      new EnvironmentElement("MaxKey", "function", "MaxKey()"),
      new EnvironmentElement("convertShardKeyToHashed", "function", "convertShardKeyToHashed()").withPrimaryRule(ServerVersion.of(4, 0, 0), ServerVersion.of(1, 6, 1))
  );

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
      .withSecondaryRule(ServerVersion.of(3, 6, 0))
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

    new EnvironmentElement("$rand", "operator", descriptionDocument("Generates a random float between 0 and 1.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),

    new EnvironmentElement("$currentDate", "operator", descriptionDocument("Sets the value of a field to current date, either as a Date or a Timestamp.")),
    new EnvironmentElement("$inc", "operator", descriptionDocument("Increments the value of the field by the specified amount.")),
    new EnvironmentElement("$min", "operator", descriptionDocument("Only updates the field if the specified value is less than the existing field value.")),
    new EnvironmentElement("$max", "operator", descriptionDocument("Only updates the field if the specified value is greater than the existing field value.")),
    new EnvironmentElement("$mul", "operator", descriptionDocument("Multiplies the value of the field by the specified amount.")),
    new EnvironmentElement("$rename", "operator", descriptionDocument("Renames a field.")),
    new EnvironmentElement("$set", "operator", descriptionDocument("Sets the value of a field in a document.")),
    new EnvironmentElement("$setOnInsert", "operator", descriptionDocument("Sets the value of a field if an update results in an insert of a document. Has no effect on update operations that modify existing documents.")),
    new EnvironmentElement("$unset", "operator", descriptionDocument("Removes the specified field from a document.")),

    new EnvironmentElement("$[]", "operator", descriptionDocument("Acts as a placeholder to update all elements in an array for the documents that match the query condition.")).withSecondaryRule(ServerVersion.of(3, 6, 0)),
    new EnvironmentElement("$[<identifier>]", "operator", descriptionDocument("Acts as a placeholder to update all elements that match the arrayFilters condition for the documents that match the query condition.")).withSecondaryRule(ServerVersion.of(3, 6, 0)),


    new EnvironmentElement("$addToSet", "operator", descriptionDocument("Adds elements to an array only if they do not already exist in the set.")),
    new EnvironmentElement("$pop", "operator", descriptionDocument("Removes the first or last item of an array.")),
    new EnvironmentElement("$pull", "operator", descriptionDocument("Removes all array elements that match a specified query.")),
    new EnvironmentElement("$push", "operator", descriptionDocument("Adds an item to an array.")),
    new EnvironmentElement("$pullAll", "operator", descriptionDocument("Removes all matching values from an array.")),
    new EnvironmentElement("$sortArray", "operator", descriptionDocument("Sorts an array based on its elements. The sort order is user specified.")).withSecondaryRule(ServerVersion.of(5, 2, 0)),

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
    new EnvironmentElement("$round", "operator", descriptionDocument("Rounds a number to a whole integer or to a specified decimal place.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$sqrt", "operator", descriptionDocument("Calculates the square root.")),
    new EnvironmentElement("$subtract", "operator", descriptionDocument("Returns the result of subtracting the second value from the first. If the two values are numbers, return the difference. If the two values are dates, return the difference in milliseconds. If the two values are a date and a number in milliseconds, return the resulting date. Accepts two argument expressions. If the two values are a date and a number, specify the date argument first as it is not meaningful to subtract a date from a number.")),
    new EnvironmentElement("$trunc", "operator", descriptionDocument("Truncates a number to a whole integer or to a specified decimal place.")),

    new EnvironmentElement("$arrayElemAt", "operator", descriptionDocument("Returns the element at the specified array index.")),
    new EnvironmentElement("$arrayToObject", "operator", descriptionDocument("Converts an array of key value pairs to a document.")).withSecondaryRule(ServerVersion.of(3, 4, 4)),
    new EnvironmentElement("$concatArrays", "operator", descriptionDocument("Concatenates arrays to return the concatenated array.")),
    new EnvironmentElement("$filter", "operator", descriptionDocument("Selects a subset of the array to return an array with only the elements that match the filter condition.")),
    new EnvironmentElement("$first", "operator", descriptionDocument("Returns the first array element.")),
    new EnvironmentElement("$in", "operator", descriptionDocument("Returns a boolean indicating whether a specified value is in an array.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$indexOfArray", "operator", descriptionDocument("Searches an array for an occurrence of a specified value and returns the array index of the first occurrence. If the substring is not found, returns -1.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$isArray", "operator", descriptionDocument("Determines if the operand is an array. Returns a boolean.")),
    new EnvironmentElement("$last", "operator", descriptionDocument("Returns the last array element.")),
    new EnvironmentElement("$map", "operator", descriptionDocument("Applies a subexpression to each element of an array and returns the array of resulting values in order. Accepts named parameters.")),
    new EnvironmentElement("$range", "operator", descriptionDocument("Outputs an array containing a sequence of integers according to user-defined inputs.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$reduce", "operator", descriptionDocument("Applies an expression to each element in an array and combines them into a single value.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$reverseArray", "operator", descriptionDocument("Returns an array with the elements in reverse order.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$size", "operator", descriptionDocument("Returns the number of elements in the array. Accepts a single expression as argument.")),
    new EnvironmentElement("$slice", "operator", descriptionDocument("Returns a subset of an array.")),
    new EnvironmentElement("$zip", "operator", descriptionDocument("Merge two arrays together.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),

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
    new EnvironmentElement("$ifNull", "operator", descriptionDocument("Returns either the non-null result of the first expression or the result of the second expression if the first expression results in a null result. Null result encompasses instances of undefined values or missing fields. Accepts two expressions as arguments. The result of the second expression can be null.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$ifNull", "operator", descriptionDocument("Evaluates input expressions for null values and returns:\n\n* The first non-null input expression value found.\n* Or a replacement expression value if all input expressions evaluate to null. \n\nNull result encompasses instances of undefined values or missing fields. Accepts multiple input expressions as arguments before a replacement expression.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$switch", "operator", descriptionDocument("Evaluates a series of case expressions. When it finds an expression which evaluates to true, $switch executes a specified expression and breaks out of the control flow.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),

    new EnvironmentElement("$function", "operator", descriptionDocument("Defines a custom function.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),

    new EnvironmentElement("$binarySize", "operator", descriptionDocument("Returns the size of a given string or binary data value's content in bytes.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),
    new EnvironmentElement("$bsonSize", "operator", descriptionDocument("Returns the size in bytes of a given document (i.e. bsontype Object) when encoded as BSON.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),

    new EnvironmentElement("$dateAdd", "operator", descriptionDocument("Adds a number of time units to a date object.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$dateDiff", "operator", descriptionDocument("Returns the difference between two dates.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$dateFromParts", "operator", descriptionDocument("Constructs a BSON Date object given the date's constituent parts.")).withSecondaryRule(ServerVersion.of(3, 6, 0)),
    new EnvironmentElement("$dateFromString", "operator", descriptionDocument("Converts a date/time string to a date object.")).withSecondaryRule(ServerVersion.of(3, 6, 0)),
    new EnvironmentElement("$dateSubtract", "operator", descriptionDocument("Subtracts a number of time units from a date object.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$dateToParts", "operator", descriptionDocument("Returns a document containing the constituent parts of a date.")).withSecondaryRule(ServerVersion.of(3, 6, 0)),
    new EnvironmentElement("$dateToString", "operator", descriptionDocument("Returns the date as a formatted string.")),
    new EnvironmentElement("$dateTrunc", "operator", descriptionDocument("Truncates a date.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$dayOfMonth", "operator", descriptionDocument("Returns the day of the month for a date as a number between 1 and 31.")),
    new EnvironmentElement("$dayOfWeek", "operator", descriptionDocument("Returns the day of the week for a date as a number between 1 (Sunday) and 7 (Saturday).")),
    new EnvironmentElement("$dayOfYear", "operator", descriptionDocument("Returns the day of the year for a date as a number between 1 and 366 (leap year).")),
    new EnvironmentElement("$hour", "operator", descriptionDocument("Returns the hour for a date as a number between 0 and 23.")),
    new EnvironmentElement("$isoDayOfWeek", "operator", descriptionDocument("Returns the weekday number in ISO 8601 format, ranging from 1 (for Monday) to 7 (for Sunday).")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$isoWeek", "operator", descriptionDocument("Returns the week number in ISO 8601 format, ranging from 1 to 53. Week numbers start at 1 with the week (Monday through Sunday) that contains the year's first Thursday.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$isoWeekYear", "operator", descriptionDocument("Returns the year number in ISO 8601 format. The year starts with the Monday of week 1 (ISO 8601) and ends with the Sunday of the last week (ISO 8601).")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$millisecond", "operator", descriptionDocument("Returns the milliseconds of a date as a number between 0 and 999.")),
    new EnvironmentElement("$minute", "operator", descriptionDocument("Returns the minute for a date as a number between 0 and 59.")),
    new EnvironmentElement("$month", "operator", descriptionDocument("Returns the month for a date as a number between 1 (January) and 12 (December).")),
    new EnvironmentElement("$second", "operator", descriptionDocument("Returns the seconds for a date as a number between 0 and 60 (leap seconds).")),
    new EnvironmentElement("$toDate", "operator", descriptionDocument("Converts value to a Date.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$week", "operator", descriptionDocument("Returns the week number for a date as a number between 0 (the partial week that precedes the first Sunday of the year) and 53 (leap year).")),
    new EnvironmentElement("$year", "operator", descriptionDocument("Returns the year for a date as a number (e.g. 2014).")),

    new EnvironmentElement("$literal", "operator", descriptionDocument("Returns a value without parsing. Use for values that the aggregation pipeline may interpret as an expression.")),

    new EnvironmentElement("$getField", "operator", descriptionDocument("Returns the value of a specified field from a document. You can use $getField to retrieve the value of fields with names that contain periods (.) or start with dollar signs ($).")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$sampleRate", "operator", descriptionDocument("Randomly select documents at a given rate. Although the exact number of documents selected varies on each run, the quantity chosen approximates the sample rate expressed as a percentage of the total number of documents.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),

    new EnvironmentElement("$objectToArray", "operator", descriptionDocument("Converts a document to an array of documents representing key-value pairs.")).withSecondaryRule(ServerVersion.of(3, 4, 4)),
    new EnvironmentElement("$setField", "operator", descriptionDocument("Adds, updates, or removes a specified field in a document. You can use $setField to add, update, or remove fields with names that contain periods (.) or start with dollar signs ($).")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$unsetField", "operator", descriptionDocument("Removes a specified field from a document. An alias for $setField to remove fields with names that contain periods (.) or that start with dollar signs ($).")).withSecondaryRule(ServerVersion.of(5, 0, 0)),

    new EnvironmentElement("$allElementsTrue", "operator", descriptionDocument("Returns true if no element of a set evaluates to false, otherwise, returns false. Accepts a single argument expression.")),
    new EnvironmentElement("$anyElementTrue", "operator", descriptionDocument("Returns true if any elements of a set evaluate to true; otherwise, returns false. Accepts a single argument expression.")),
    new EnvironmentElement("$setDifference", "operator", descriptionDocument("Returns a set with elements that appear in the first set but not in the second set; i.e. performs a relative complement of the second set relative to the first. Accepts exactly two argument expressions.")),
    new EnvironmentElement("$setEquals", "operator", descriptionDocument("Returns true if the input sets have the same distinct elements. Accepts two or more argument expressions.")),
    new EnvironmentElement("$setIntersection", "operator", descriptionDocument("Returns a set with elements that appear in all of the input sets. Accepts any number of argument expressions.")),
    new EnvironmentElement("$setIsSubset", "operator", descriptionDocument("Returns true if all elements of the first set appear in the second set, including when the first set equals the second set; i.e. not a strict subset. Accepts exactly two argument expressions.")),
    new EnvironmentElement("$setUnion", "operator", descriptionDocument("Returns a set with elements that appear in any of the input sets.")),

    new EnvironmentElement("$tsIncrement", "operator", descriptionDocument("Returns the incrementing ordinal from a timestamp as a long.")).withSecondaryRule(ServerVersion.of(5, 1, 0)),
    new EnvironmentElement("$tsSecond", "operator", descriptionDocument("Returns the seconds from a timestamp as a long.")).withSecondaryRule(ServerVersion.of(5, 1, 0)),

    new EnvironmentElement("$concat", "operator", descriptionDocument("Concatenates any number of strings.")),
    new EnvironmentElement("$indexOfBytes", "operator", descriptionDocument("Searches a string for an occurrence of a substring and returns the UTF-8 byte index of the first occurrence. If the substring is not found, returns -1.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$indexOfCP", "operator", descriptionDocument("Searches a string for an occurrence of a substring and returns the UTF-8 code point index of the first occurrence. If the substring is not found, returns -1.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$ltrim", "operator", descriptionDocument("Removes whitespace or the specified characters from the beginning of a string.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$regexFind", "operator", descriptionDocument("Applies a regular expression (regex) to a string and returns information on the first matched substring.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$regexFindAll", "operator", descriptionDocument("Applies a regular expression (regex) to a string and returns information on the all matched substrings.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$regexMatch", "operator", descriptionDocument("Applies a regular expression (regex) to a string and returns a boolean that indicates if a match is found or not.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$replaceOne", "operator", descriptionDocument("Replaces the first instance of a matched string in a given input.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),
    new EnvironmentElement("$replaceAll", "operator", descriptionDocument("Replaces all instances of a matched string in a given input.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),
    new EnvironmentElement("$rtrim", "operator", descriptionDocument("Removes whitespace or the specified characters from the end of a string.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$split", "operator", descriptionDocument("Splits a string into substrings based on a delimiter. Returns an array of substrings. If the delimiter is not found within the string, returns an array containing the original string.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$strLenBytes", "operator", descriptionDocument("Returns the number of UTF-8 encoded bytes in a string.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$strLenCP", "operator", descriptionDocument("Returns the number of UTF-8 code points in a string.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$strcasecmp", "operator", descriptionDocument("Performs case-insensitive string comparison and returns: 0 if two strings are equivalent, 1 if the first string is greater than the second, and -1 if the first string is less than the second.")),
    new EnvironmentElement("$substr", "operator", descriptionDocument("Deprecated. Use $substrBytes or $substrCP.")),
    new EnvironmentElement("$substrBytes", "operator", descriptionDocument("Returns the substring of a string. Starts with the character at the specified UTF-8 byte index (zero-based) in the string and continues for the specified number of bytes.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$substrCP", "operator", descriptionDocument("Returns the substring of a string. Starts with the character at the specified UTF-8 code point (CP) index (zero-based) in the string and continues for the number of code points specified.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),
    new EnvironmentElement("$toLower", "operator", descriptionDocument("Converts a string to lowercase. Accepts a single argument expression.")),
    new EnvironmentElement("$toString", "operator", descriptionDocument("Converts value to a string.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$trim", "operator", descriptionDocument("Removes whitespace or the specified characters from the beginning and end of a string.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$toUpper", "operator", descriptionDocument("Converts a string to uppercase. Accepts a single argument expression.")),

    new EnvironmentElement("$meta", "operator", descriptionDocument("Access available per-document metadata related to the aggregation operation.")),

    new EnvironmentElement("$sin", "operator", descriptionDocument("Returns the sine of a value that is measured in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$cos", "operator", descriptionDocument("Returns the cosine of a value that is measured in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$tan", "operator", descriptionDocument("Returns the tangent of a value that is measured in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),

    new EnvironmentElement("$asin", "operator", descriptionDocument("Returns the inverse sin (arc sine) of a value in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$acos", "operator", descriptionDocument("Returns the inverse cosine (arc cosine) of a value in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$atan", "operator", descriptionDocument("Returns the inverse tangent (arc tangent) of a value in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$atan2", "operator", descriptionDocument("Returns the inverse tangent (arc tangent) of y / x in radians, where y and x are the first and second values passed to the expression respectively.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),

    new EnvironmentElement("$asinh", "operator", descriptionDocument("Returns the inverse hyperbolic sine (hyperbolic arc sine) of a value in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$acosh", "operator", descriptionDocument("Returns the inverse hyperbolic cosine (hyperbolic arc cosine) of a value in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$atanh", "operator", descriptionDocument("Returns the inverse hyperbolic tangent (hyperbolic arc tangent) of a value in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),

    new EnvironmentElement("$sinh", "operator", descriptionDocument("Returns the hyperbolic sine of a value that is measured in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$cosh", "operator", descriptionDocument("Returns the hyperbolic cosine of a value that is measured in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$tanh", "operator", descriptionDocument("Returns the hyperbolic tangent of a value that is measured in radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),

    new EnvironmentElement("$degreesToRadians", "operator", descriptionDocument("Converts a value from degrees to radians.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),
    new EnvironmentElement("$radiansToDegrees", "operator", descriptionDocument("Converts a value from radians to degrees.")).withSecondaryRule(ServerVersion.of(4, 2, 0)),


    new EnvironmentElement("$convert", "operator", descriptionDocument("Converts a value to a specified type.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$isNumber", "operator", descriptionDocument("Returns boolean true if the specified expression resolves to an integer, decimal, double, or long.\nReturns boolean false if the expression resolves to any other BSON type, null, or a missing field.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),
    new EnvironmentElement("$toBool", "operator", descriptionDocument("Converts value to a boolean.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$toDecimal", "operator", descriptionDocument("Converts value to a Decimal128.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$toDouble", "operator", descriptionDocument("Converts value to a double.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$toInt", "operator", descriptionDocument("Converts value to an integer.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$toLong", "operator", descriptionDocument("Converts value to a long.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$toObjectId", "operator", descriptionDocument("Converts value to an ObjectId.")).withSecondaryRule(ServerVersion.of(4, 0, 0)),
    new EnvironmentElement("$type", "operator", descriptionDocument("Returns a string that specifies the BSON type of the argument.")).withSecondaryRule(ServerVersion.of(3, 4, 0)),


    new EnvironmentElement("$accumulator", "operator", descriptionDocument("Returns the result of a user-defined accumulator function.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),
    new EnvironmentElement("$addToSet", "operator", descriptionDocument("Returns an array of unique expression values for each group. Order of the array elements is undefined.")),
    new EnvironmentElement("$avg", "operator", descriptionDocument("Returns an average of numerical values. Ignores non-numeric values.")),
    new EnvironmentElement("$count", "operator", descriptionDocument("Returns the number of documents in a group.")),
    new EnvironmentElement("$first", "operator", descriptionDocument("Returns a value from the first document for each group. Order is only defined if the documents are sorted.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),
    new EnvironmentElement("$last", "operator", descriptionDocument("Returns a value from the last document for each group. Order is only defined if the documents are sorted.")).withSecondaryRule(ServerVersion.of(4, 4, 0)),
    new EnvironmentElement("$max", "operator", descriptionDocument("Returns the highest expression value for each group.")),
    new EnvironmentElement("$mergeObjects", "operator", descriptionDocument("Returns a document created by combining the input documents for each group.")).withSecondaryRule(ServerVersion.of(3, 6, 0)),
    new EnvironmentElement("$min", "operator", descriptionDocument("Returns the lowest expression value for each group.")),
    new EnvironmentElement("$push", "operator", descriptionDocument("Returns an array of expression values for documents in each group.")),
    new EnvironmentElement("$stdDevPop", "operator", descriptionDocument("Returns the population standard deviation of the input values.")),
    new EnvironmentElement("$stdDevSamp", "operator", descriptionDocument("Returns the sample standard deviation of the input values.")),
    new EnvironmentElement("$sum", "operator", descriptionDocument("Returns a sum of numerical values. Ignores non-numeric values.")),

    new EnvironmentElement("$bottom", "operator", descriptionDocument("Returns the bottom element within a group according to the specified sort order.")).withSecondaryRule(ServerVersion.of(5, 2, 0)),
    new EnvironmentElement("$bottomN", "operator", descriptionDocument("Returns an aggregation of the bottom n fields within a group, according to the specified sort order.")).withSecondaryRule(ServerVersion.of(5, 2, 0)),
    new EnvironmentElement("$firstN", "operator", descriptionDocument("Returns an aggregation of the first n elements within a group. Only meaningful when documents are in a defined order.\n\n\nWhen used as an 'array operator', returns a specified number of elements from the beginning of an array.")).withSecondaryRule(ServerVersion.of(5, 2, 0)),
    new EnvironmentElement("$lastN", "operator", descriptionDocument("Returns an aggregation of the last n elements within a group. Only meaningful when documents are in a defined order.\n\n\nWhen used as an 'array operator', returns a specified number of elements from the end of an array.")).withSecondaryRule(ServerVersion.of(5, 2, 0)),
    new EnvironmentElement("$maxN", "operator", descriptionDocument("Returns an aggregation of the n maximum valued elements in a group.\n\n\nWhen used as an 'array operator', returns the n largest values in an array.")).withSecondaryRule(ServerVersion.of(5, 2, 0)),
    new EnvironmentElement("$top", "operator", descriptionDocument("Returns the top element within a group according to the specified sort order.")).withSecondaryRule(ServerVersion.of(5, 2, 0)),
    new EnvironmentElement("$topN", "operator", descriptionDocument("Returns an aggregation of the top n fields within a group, according to the specified sort order.")).withSecondaryRule(ServerVersion.of(5, 2, 0)),

    new EnvironmentElement("$median", "operator", descriptionDocument("Returns an approximation of the median, the 50th percentile, as a scalar value.")).withSecondaryRule(ServerVersion.of(7, 0, 0)),
    new EnvironmentElement("$percentile", "operator", descriptionDocument("Returns an array of scalar values that correspond to specified percentile values.")).withSecondaryRule(ServerVersion.of(7, 0, 0)),
    new EnvironmentElement("$let", "operator", descriptionDocument("Defines variables for use within the scope of a subexpression and returns the result of the subexpression. Accepts named parameters. Accepts any number of argument expressions.")),
    new EnvironmentElement("$covariancePop", "operator", descriptionDocument("Returns the population covariance of two numeric expressions.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$covarianceSamp", "operator", descriptionDocument("Returns the sample covariance of two numeric expressions.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$denseRank", "operator", descriptionDocument("Returns the document position (known as the rank) relative to other documents in the $setWindowFields stage partition. There are no gaps in the ranks. Ties receive the same rank.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$derivative", "operator", descriptionDocument("Returns the average rate of change within the specified window.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$documentNumber", "operator", descriptionDocument("Returns the position of a document (known as the document number) in the $setWindowFields stage partition. Ties result in different adjacent document numbers.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$expMovingAvg", "operator", descriptionDocument("Returns the exponential moving average for the numeric expression.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$integral", "operator", descriptionDocument("Returns the approximation of the area under a curve.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$linearFill", "operator", descriptionDocument("Fills null and missing fields in a window using linear interpolation based on surrounding field values.")).withSecondaryRule(ServerVersion.of(5, 3, 0)),
    new EnvironmentElement("$locf", "operator", descriptionDocument("Last observation carried forward. Sets values for null and missing fields in a window to the last non-null value for the field.")).withSecondaryRule(ServerVersion.of(5, 3, 0)),
    new EnvironmentElement("$minN", "operator", descriptionDocument("Returns an aggregation of the n minimum valued elements in a group.\n\n\nWhen used as an array operator, returns the n smallest values in an array")).withSecondaryRule(ServerVersion.of(5, 2, 0)),
    new EnvironmentElement("$rank", "operator", descriptionDocument("Returns the document position (known as the rank) relative to other documents in the $setWindowFields stage partition.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),
    new EnvironmentElement("$shift", "operator", descriptionDocument("Returns the value from an expression applied to a document in a specified position relative to the current document in the $setWindowFields stage partition.")).withSecondaryRule(ServerVersion.of(5, 0, 0)),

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

    // Time-range hashtags offered as completions, each with its description.
    public static final ImmutableList<EnvironmentElement> hashtagSuggestions = ImmutableList.of(
            new EnvironmentElement("#nexthour", "hashtag", descriptionDocument("Within the next hour.")),
            new EnvironmentElement("#lasthour", "hashtag", descriptionDocument("Within the last hour.")),
            new EnvironmentElement("#nextminute", "hashtag", descriptionDocument("Within the next minute.")),
            new EnvironmentElement("#lastminute", "hashtag", descriptionDocument("Within the last minute.")),
            new EnvironmentElement("#uptonow", "hashtag", descriptionDocument("Any time before now (in the past).")),
            new EnvironmentElement("#fromnow", "hashtag", descriptionDocument("Any time from now (in the future).")),
            new EnvironmentElement("#aftertoday", "hashtag", descriptionDocument("Any time after today.")),
            new EnvironmentElement("#beforetoday", "hashtag", descriptionDocument("Any time before today.")),
            new EnvironmentElement("#today", "hashtag", descriptionDocument("Any time today.")),
            new EnvironmentElement("#tomorrow", "hashtag", descriptionDocument("Any time tomorrow.")),
            new EnvironmentElement("#yesterday", "hashtag", descriptionDocument("Any time yesterday.")),
            new EnvironmentElement("#lastweek", "hashtag", descriptionDocument("The last seven days.")),
            new EnvironmentElement("#lastcalweek", "hashtag", descriptionDocument("The calendar week before the current calendar week.")),
            new EnvironmentElement("#nextweek", "hashtag", descriptionDocument("The next week (the rest of today plus the next 7 calendar days).")),
            new EnvironmentElement("#nextcalweek", "hashtag", descriptionDocument("The next calendar week following the current calendar week.")),
            new EnvironmentElement("#thisweek", "hashtag", descriptionDocument("The current calendar week (Monday to Sunday).")),
            new EnvironmentElement("#thiscalweek", "hashtag", descriptionDocument("The current calendar week (Monday to Sunday).")),
            new EnvironmentElement("#lastmonth", "hashtag", descriptionDocument("The last month leading up to and including the start of today until now.")),
            new EnvironmentElement("#lastcalmonth", "hashtag", descriptionDocument("The last calendar month before the current month.")),
            new EnvironmentElement("#nextmonth", "hashtag", descriptionDocument("The next month from today including the rest of today.")),
            new EnvironmentElement("#nextcalmonth", "hashtag", descriptionDocument("The next calendar month following the current month.")),
            new EnvironmentElement("#thismonth", "hashtag", descriptionDocument("The current calendar month.")),
            new EnvironmentElement("#thiscalmonth", "hashtag", descriptionDocument("The current calendar month.")),
            new EnvironmentElement("#lastyear", "hashtag", descriptionDocument("The last year up to and including the start of today until now.")),
            new EnvironmentElement("#lastcalyear", "hashtag", descriptionDocument("The last calendar year before this year.")),
            new EnvironmentElement("#nextyear", "hashtag", descriptionDocument("The next year from now including the rest of today.")),
            new EnvironmentElement("#nextcalyear", "hashtag", descriptionDocument("The next calendar year after this year.")),
            new EnvironmentElement("#thisyear", "hashtag", descriptionDocument("The current calendar year.")),
            new EnvironmentElement("#thiscalyear", "hashtag", descriptionDocument("The current calendar year.")));

    // Shell object type -> method name -> types of the value that method returns.
    public static final ImmutableMap<String, ImmutableMap<String, ImmutableSet<String>>> shellCompletions =
            new ImmutableMap.Builder<String, ImmutableMap<String, ImmutableSet<String>>>()
                    .put("collection", new ImmutableMap.Builder<String, ImmutableSet<String>>()
                            .put("find", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("aggregate", ImmutableSet.of("command-cursor", "prettyable"))
                            .put("explain", ImmutableSet.of("collection_explain"))
                            .put("getPlanCache", ImmutableSet.of("planCache"))
                            .put("initializeOrderedBulkOp", ImmutableSet.of("bulk"))
                            .put("initializeUnorderedBulkOp", ImmutableSet.of("bulk"))
                            .build())
                    .put("query-cursor", new ImmutableMap.Builder<String, ImmutableSet<String>>()
                            .put("_addSpecial", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("addOption", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("batchSize", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("collation", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("hint", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("limit", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("max", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("maxScan", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("maxTimeMS", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("min", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("noCursorTimeout", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("readConcern", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("readPref", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("returnKey", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("showDiskLoc", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("showRecordId", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("skip", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("snapshot", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("sort", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("pretty", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("tailable", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("allowPartialResults", ImmutableSet.of("query-cursor", "prettyable"))
                            .put("allowDiskUse", ImmutableSet.of("query-cursor", "prettyable"))
                            .build())
                    .put("bulk", new ImmutableMap.Builder<String, ImmutableSet<String>>()
                            .put("find", ImmutableSet.of("bulk_find"))
                            .build())
                    .put("bulk_find", new ImmutableMap.Builder<String, ImmutableSet<String>>()
                            .put("upsert", ImmutableSet.of("bulk_find_upsert"))
                            .build())
                    .put("database", new ImmutableMap.Builder<String, ImmutableSet<String>>()
                            .put("getMongo", ImmutableSet.of("connection"))
                            .put("getSiblingDB", ImmutableSet.of("database"))
                            .put("getSisterDB", ImmutableSet.of("database"))
                            .put("getCollection", ImmutableSet.of("collection"))
                            .build())
                    .put("connection", new ImmutableMap.Builder<String, ImmutableSet<String>>()
                            .put("getDB", ImmutableSet.of("database"))
                            .build())
                    .build();

    /**
     * Shell methods available on the db object, together with their help documentation.
     * Each entry holds the method name, its kind, its signature and, where present, its
     * documentation: the manual page followed by description and example sections.
     * Optional rules restrict the entry to shell dialects and server versions.
     */
    public static final ImmutableList HELP_ENTRIES = ImmutableList.of
    (
         new EnvironmentElement
         (
             "aggregate",
             "function",
             "aggregate(pipeline, options?)",
             "aggregate([{|}])",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.aggregate/",
                 DocSection.DESCRIPTION,
                 "Runs a specified admin/diagnostic pipeline which does not require an underlying collection.",
                 DocSection.DESCRIPTION,
                 "The pipeline parameter is an array of stages to execute. It must start with a compatible stage that does not require an underlying collection, such as $currentOp or $listLocalSessions.",
                 DocSection.DESCRIPTION,
                 "The following example runs a pipeline with two stages. The first stage runs the $currentOp operation and the second stage filters the results of that operation.",
                 DocSection.EXAMPLE,
                 "use admin\ndb.aggregate([\n{ $currentOp : { allUsers: true, idleConnections: true } },\n{ $match : { shard: \"shard01\" } }\n])"
             )
         ).withPrimaryRule(ServerVersion.of(3, 6, 0), null),

         new EnvironmentElement
         (
             "cloneCollection",
             "function",
             "cloneCollection(from, collection, query?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.cloneCollection/",
                 DocSection.DESCRIPTION,
                 "Removed in MongoDB 4.4",
                 DocSection.DESCRIPTION,
                 "Copies data directly between MongoDB instances.",
                 DocSection.DESCRIPTION,
                 "mongos does not support db.cloneCollection(). db.cloneCollection() cannot be used if the from server has authorization enabled.",
                 DocSection.DESCRIPTION,
                 "This operation copies the profiles collection from the users database on the server at mongodb.example.net. The operation only copies documents that satisfy the query { 'active' : true }.",
                 DocSection.EXAMPLE,
                 "db.cloneCollection('mongodb.example.net:27017', 'users.profile',\n                    { 'active' : true } )"
             )
         ).withDialects(new ShellDialect[]{ShellDialect.MONGO}).withSecondaryRule(ServerVersion.of(4, 4, 0), null),

         new EnvironmentElement
         (
             "cloneDatabase",
             "function",
             "cloneDatabase(hostname)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.cloneDatabase/",
                 DocSection.DESCRIPTION,
                 "Copies a remote database to the current database. The command assumes that the remote database has the same name as the current database.",
                 DocSection.DESCRIPTION,
                 "To clone a database named importdb on a host named hostname, issue the following:",
                 DocSection.EXAMPLE,
                 "use importdb\ndb.cloneDatabase(\"hostname\")"
             )
         ).withDialects(new ShellDialect[]{ShellDialect.MONGO}).withSecondaryRule(ServerVersion.of(4, 2, 0), null),

         new EnvironmentElement
         (
             "commandHelp",
             "function",
             "commandHelp(command)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.commandHelp/",
                 DocSection.DESCRIPTION,
                 "Displays help text for the specified database command."
             )
         ),

         new EnvironmentElement
         (
             "copyDatabase",
             "function",
             "copyDatabase(fromdb, todb, fromhost?, username?, password?, mechanism?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.copyDatabase/",
                 DocSection.DESCRIPTION,
                 "Copies a database either from one mongod instance to the current mongod instance or within the current mongod.",
                 DocSection.DESCRIPTION,
                 "The following operation copies a database named records into a database named archive_records:",
                 DocSection.EXAMPLE,
                 "db.copyDatabase('records', 'archive_records')"
             )
         ).withDialects(new ShellDialect[]{ShellDialect.MONGO}).withSecondaryRule(ServerVersion.of(4, 2, 0), null),

         new EnvironmentElement
         (
             "createCollection",
             "function",
             "createCollection(name, options?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.createCollection/",
                 DocSection.DESCRIPTION,
                 "Because MongoDB creates a collection implicitly when the collection is first referenced in a command, this method is used primarily for creating new collections that use specific options. For example, you use db.createCollection() to create a capped collection, or to create a new collection that uses document validation.",
                 DocSection.DESCRIPTION,
                 "This command creates a collection named log with a maximum size of 5 megabytes and a maximum of 5000 documents.",
                 DocSection.EXAMPLE,
                 "db.createCollection(\"log\", { capped : true, size : 5242880, max : 5000 } )",
                 DocSection.DESCRIPTION,
                 "The following example creates a contacts collection with a validator that specifies that inserted or updated documents should match at least one of three following conditions:",
                 DocSection.EXAMPLE,
                 "db.createCollection( \"contacts\",\n{  validator: { $or:\n    [\n      { phone: { $type: \"string\" } },\n      { email: { $regex: /@mongodb\\.com$/ } },\n      { status: { $in: [ \"Unknown\", \"Incomplete\" ] } }\n    ]\n  }\n})"
             )
         ),

         new EnvironmentElement
         (
             "createView",
             "function",
             "createView(view, source, pipeline, options?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.createView/",
                 DocSection.DESCRIPTION,
                 "Creates a view as the result of the applying the specified aggregation pipeline to the source collection or view. Views act as read-only collections, and are computed on demand during read operations. MongoDB executes read operations on views as part of the underlying aggregation pipeline.",
                 DocSection.DESCRIPTION,
                 "The following operation creates a managementRatings view with the _id, feedback.management, and department fields:",
                 DocSection.EXAMPLE,
                 "db.createView(\n  \"managementRatings\",\n  \"survey\",\n  [ { $project: {\n    management: \"$feedback.management\",\n    department: 1  } } ]\n)"
             )
         ),

         new EnvironmentElement
         (
             "currentOp",
             "function",
             "currentOp(operations?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.currentOp/",
                 DocSection.DESCRIPTION,
                 "Returns a document that contains information on in-progress operations for the database instance.",
                 DocSection.DESCRIPTION,
                 "The following example returns information on all write operations that are waiting for a lock:",
                 DocSection.EXAMPLE,
                 "db.currentOp({\n  \"waitingForLock\" : true,\n  $or: [\n    { \"op\" : { \"$in\" : [ \"insert\", \"update\", \"remove\" ] } },\n    { \"query.findandmodify\": { $exists: true } }\n  ]\n})",
                 DocSection.DESCRIPTION,
                 "The following example returns information on all active operations for database db1 that have been running longer than 3 seconds:",
                 DocSection.EXAMPLE,
                 "db.currentOp({\n  \"active\" : true,\n  \"secs_running\" : { \"$gt\" : 3 },\n  \"ns\" : /^db1\\./\n})"
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 2, 2)),

         new EnvironmentElement
         (
             "disableFreeMonitoring",
             "function",
             "disableFreeMonitoring()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.disableFreeMonitoring/",
                 DocSection.DESCRIPTION,
                 "Disables free Cloud monitoring.",
                 DocSection.DESCRIPTION,
                 "To run db.disableFreeMonitoring(), you must have specified --enableFreeMonitoring command-line option or cloud.monitoring.free.state configuration file set to runtime.\nOtherwise, you can only enable or disable at startup."
             )
         ).withPrimaryRule(ServerVersion.of(4, 0, 0), ServerVersion.of(0, 2, 2)),

         new EnvironmentElement
         (
             "dropDatabase",
             "function",
             "dropDatabase(writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.dropDatabase/",
                 DocSection.DESCRIPTION,
                 "Removes the current database, deleting the associated data files.",
                 DocSection.DESCRIPTION,
                 "WARNING\n  This command obtains a global write lock and will block other operations until it has completed.",
                 DocSection.DESCRIPTION,
                 "The following example in the MongoDB Shell uses the use <database> operation to switch the current database to the temp database and then uses the db.dropDatabase() method to drops the temp database:",
                 DocSection.EXAMPLE,
                 "use temp\ndb.dropDatabase()"
             )
         ),

         new EnvironmentElement
         (
             "enableFreeMonitoring",
             "function",
             "enableFreeMonitoring()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.enableFreeMonitoring/",
                 DocSection.DESCRIPTION,
                 "Enables free monitoring for standalones and replica sets and returns the free monitoring status.",
                 DocSection.DESCRIPTION,
                 "To run db.enableFreeMonitoring(), you must have specified --enableFreeMonitoring command-line option or cloud.monitoring.free.state configuration file set to runtime.\nOtherwise, you can only enable or disable at startup."
             )
         ).withPrimaryRule(ServerVersion.of(4, 0, 0), null),

         new EnvironmentElement
         (
             "eval",
             "function",
             "eval(function, arguments?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.eval/",
                 DocSection.DESCRIPTION,
                 "Provides the ability to run JavaScript code on the MongoDB server.",
                 DocSection.DESCRIPTION,
                 "The following is an example of the db.eval() method:",
                 DocSection.EXAMPLE,
                 "db.eval( function(name, incAmount) {\n  var doc = db.myCollection.findOne( { name : name } );\n\n  doc = doc || { name : name , num : 0 , total : 0 , avg : 0 };\n\n   doc.num++;\n   doc.total += incAmount;\n   doc.avg = doc.total / doc.num;\n\n  db.myCollection.insert( doc );\n  return doc;\n}, \"eliot\", 5 );"
             )
         ),

         new EnvironmentElement
         (
             "fsyncLock",
             "function",
             "fsyncLock()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.fsyncLock/",
                 DocSection.DESCRIPTION,
                 "Forces the mongod to flush all pending write operations to disk and locks the entire mongod instance to prevent additional writes until the user releases the lock with the db.fsyncUnlock() command.",
                 DocSection.DESCRIPTION,
                 "db.fsyncLock() is an administrative command."
             )
         ),

         new EnvironmentElement
         (
             "fsyncUnlock",
             "function",
             "fsyncUnlock()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.fsyncUnlock/",
                 DocSection.DESCRIPTION,
                 "Unlocks a mongod instance to allow writes and reverses the operation of a db.fsyncLock() operation. Typically you will use db.fsyncUnlock() following a database backup operation.",
                 DocSection.DESCRIPTION,
                 "db.fsyncUnlock() is an administrative operation."
             )
         ),

         new EnvironmentElement
         (
             "getCollection",
             "function",
             "getCollection(name)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getCollection/",
                 DocSection.DESCRIPTION,
                 "Returns a collection object that is functionally equivalent to using the db.<collectionName> syntax. The method is useful for a collection whose name might interact with the shell itself, such as names that begin with _ or that match a database shell method.",
                 DocSection.DESCRIPTION,
                 "The following example uses db.getCollection() to access the auth collection and insert a document into it.",
                 DocSection.EXAMPLE,
                 "var authColl = db.getCollection(\"auth\")\n\nauthColl.insertOne({\n  usrName : \"John Doe\",\n  usrDept : \"Sales\",\n  usrTitle : \"Executive Account Manager\",\n  authLevel : 4,\n  authDept : [ \"Sales\", \"Customers\"]\n})"
             )
         ),

         new EnvironmentElement
         (
             "getCollectionInfos",
             "function",
             "getCollectionInfos(filter?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getCollectionInfos/",
                 DocSection.DESCRIPTION,
                 "Returns an array of documents with collection information, i.e. collection name and options, for the current database.",
                 DocSection.DESCRIPTION,
                 "The following returns information for all collections in the example database:",
                 DocSection.EXAMPLE,
                 "use example\ndb.getCollectionInfos()",
                 DocSection.DESCRIPTION,
                 "To request collection information for a specific collection, specify the collection name when calling the method, as in the following:",
                 DocSection.EXAMPLE,
                 "use example\ndb.getCollectionInfos( { name: \"restaurants\" } )"
             )
         ),

         new EnvironmentElement
         (
             "getCollectionNames",
             "function",
             "getCollectionNames()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getCollectionNames/",
                 DocSection.DESCRIPTION,
                 "Returns an array containing the names of all collections in the current database.",
                 DocSection.DESCRIPTION,
                 "The following returns the names of all collections in the records database:",
                 DocSection.EXAMPLE,
                 "use records\ndb.getCollectionNames()"
             )
         ),

         new EnvironmentElement
         (
             "getFreeMonitoringStatus",
             "function",
             "getFreeMonitoringStatus()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getFreeMonitoringStatus/",
                 DocSection.DESCRIPTION,
                 "Returns information on free monitoring status.",
                 DocSection.DESCRIPTION,
                 "The following returns a document with information on free monitoring status",
                 DocSection.EXAMPLE,
                 "db.getFreeMonitoringStatus()"
             )
         ).withPrimaryRule(ServerVersion.of(4, 0, 0), null),

         new EnvironmentElement
         (
             "getLastError",
             "function",
             "getLastError(w?, wtimeout?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getLastError/",
                 DocSection.DESCRIPTION,
                 "Specifies the level of write concern for confirming the success of previous write operation issued over the same connection and returns the error string for that operation.",
                 DocSection.DESCRIPTION,
                 "When using db.getLastError(), clients must issue the db.getLastError() on the same connection as the write operation they wish to confirm.",
                 DocSection.DESCRIPTION,
                 "The following example issues a db.getLastError() operation that verifies that the preceding write operation, issued over the same connection, has propagated to at least two members of the replica set.",
                 DocSection.EXAMPLE,
                 "db.getLastError(2)"
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 3, 1)),

         new EnvironmentElement
         (
             "getLastErrorObj",
             "function",
             "getLastErrorObj(w?, wtimeout?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getLastErrorObj/",
                 DocSection.DESCRIPTION,
                 "Specifies the level of write concern for confirming the success of previous write operation issued over the same connection and returns the document for that operation.",
                 DocSection.DESCRIPTION,
                 "When using db.getLastErrorObj(), clients must issue the db.getLastErrorObj() on the same connection as the write operation they wish to confirm.",
                 DocSection.DESCRIPTION,
                 "The following example issues a db.getLastErrorObj() operation that verifies that the preceding write operation, issued over the same connection, has propagated to at least two members of the replica set.",
                 DocSection.EXAMPLE,
                 "db.getLastErrorObj(2)"
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 3, 1)),

         new EnvironmentElement
         (
             "getLogComponents",
             "function",
             "getLogComponents()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getLogComponents/",
                 DocSection.DESCRIPTION,
                 "Returns the current verbosity settings. The verbosity settings determine the amount of Log Messages that MongoDB produces for each log message component."
             )
         ),

         new EnvironmentElement
         (
             "getMongo",
             "function",
             "getMongo()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getMongo/",
                 DocSection.DESCRIPTION,
                 "Returns the current database connection."
             )
         ),

         new EnvironmentElement
         (
             "getName",
             "function",
             "getName()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getName/",
                 DocSection.DESCRIPTION,
                 "Returns the current database name."
             )
         ),

         new EnvironmentElement
         (
             "getPrevError",
             "function",
             "getPrevError()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getPrevError/",
                 DocSection.DESCRIPTION,
                 "Removed in MongoDB 4.2",
                 DocSection.DESCRIPTION,
                 "This output reports all errors since the last time the database received a resetError (also db.resetError()) command."
             )
         ).withDialects(new ShellDialect[]{ShellDialect.MONGO}).withSecondaryRule(ServerVersion.of(4, 2, 0), null),

         new EnvironmentElement
         (
             "getProfilingLevel",
             "function",
             "getProfilingLevel()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getProfilingLevel/",
                 DocSection.DESCRIPTION,
                 "This method provides a wrapper around the database command \u201cprofile\u201d and returns the current profiling level.",
                 DocSection.DESCRIPTION,
                 "Deprecated since version 1.8.4: Use db.getProfilingStatus() for related functionality."
             )
         ),

         new EnvironmentElement
         (
             "getProfilingStatus",
             "function",
             "getProfilingStatus()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getProfilingStatus/",
                 DocSection.DESCRIPTION,
                 "Returns the current profile level and slowOpThresholdMs setting."
             )
         ),

         new EnvironmentElement
         (
             "getReplicationInfo",
             "function",
             "getReplicationInfo()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getReplicationInfo/",
                 DocSection.DESCRIPTION,
                 "Returns a document with the status of the replica set, using data polled from the oplog. Use this output when diagnosing issues with replication."
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 5, 0)),

         new EnvironmentElement
         (
             "getSiblingDB",
             "function",
             "getSiblingDB(database)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getSiblingDB/",
                 DocSection.DESCRIPTION,
                 "Used to return another database without modifying the db variable in the shell environment.",
                 DocSection.DESCRIPTION,
                 "You can use db.getSiblingDB() as an alternative to the use <database> helper. This is particularly useful when writing scripts using the MongoDB Shell where the use helper is not available. Consider the following sequence of operations:",
                 DocSection.EXAMPLE,
                 "db = db.getSiblingDB('users')\ndb.active.count()",
                 DocSection.DESCRIPTION,
                 "This operation sets the db object to point to the database named users, and then returns a count of the collection named active. You can create multiple db objects, that refer to different databases, as in the following sequence of operations:",
                 DocSection.EXAMPLE,
                 "users = db.getSiblingDB('users')\nrecords = db.getSiblingDB('records')\n\nusers.active.count()\nusers.active.findOne()\n\nrecords.requests.count()\nrecords.requests.findOne()"
             )
         ),

         new EnvironmentElement
         (
             "hello",
             "function",
             "hello()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.hello/",
                 DocSection.DESCRIPTION,
                 "Returns a document that describes the role of the mongod instance."
             )
         ).withPrimaryRule(ServerVersion.of(3, 6, 21), ServerVersion.of(0, 12, 1)),

         new EnvironmentElement
         (
             "help",
             "function",
             "help()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.help/",
                 DocSection.DESCRIPTION,
                 "Returns text output listing common methods on the db object."
             )
         ),

         new EnvironmentElement
         (
             "hostInfo",
             "function",
             "hostInfo()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.hostInfo/",
                 DocSection.DESCRIPTION,
                 "Returns a document with information about the underlying system that the mongod or mongos runs on. Some of the returned fields are only included on some platforms."
             )
         ),

         new EnvironmentElement
         (
             "isMaster",
             "function",
             "isMaster()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.isMaster/",
                 DocSection.DESCRIPTION,
                 "Returns a document that describes the role of the mongod instance.",
                 DocSection.DESCRIPTION,
                 "If the mongod is a member of a replica set, then the ismaster and secondary fields report if the instance is the primary or if it is a secondary member of the replica set."
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 5, 0)),

         new EnvironmentElement
         (
             "killOp",
             "function",
             "killOp(opid)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.killOp/",
                 DocSection.DESCRIPTION,
                 "Terminates an operation as specified by the operation ID. To find operations and their corresponding IDs, see db.currentOp().",
                 DocSection.DESCRIPTION,
                 "WARNING\n  Terminate running operations with extreme caution. Only use db.killOp() to terminate operations initiated by clients and do not terminate internal database operations."
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 2, 2)),

         new EnvironmentElement
         (
             "listCommands",
             "function",
             "listCommands()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.listCommands/",
                 DocSection.DESCRIPTION,
                 "Provides a list of all database commands."
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 2, 2)),

         new EnvironmentElement
         (
             "loadServerScripts",
             "function",
             "loadServerScripts()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.loadServerScripts/",
                 DocSection.DESCRIPTION,
                 "db.loadServerScripts() loads all scripts in the system.js collection for the current database into the MongoDB Shell session.",
                 DocSection.DESCRIPTION,
                 "The documents in the system.js collection provide functions that your applications can use in any JavaScript context with MongoDB in this database. These contexts include $where clauses and mapReduce operations."
             )
         ),

         new EnvironmentElement
         (
             "logout",
             "function",
             "logout()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.logout/",
                 DocSection.DESCRIPTION,
                 "Ends the current authentication session. This function has no effect if the current session is not authenticated."
             )
         ),

         new EnvironmentElement
         (
             "printCollectionStats",
             "function",
             "printCollectionStats()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.printCollectionStats/",
                 DocSection.DESCRIPTION,
                 "Provides a wrapper around the db.collection.stats() method. Returns statistics from every collection separated by three hyphen characters."
             )
         ),

         new EnvironmentElement
         (
             "printReplicationInfo",
             "function",
             "printReplicationInfo()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.printReplicationInfo/",
                 DocSection.DESCRIPTION,
                 "Prints a formatted report of the replica set member\u2019s oplog."
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 5, 0)),

         new EnvironmentElement
         (
             "printShardingStatus",
             "function",
             "printShardingStatus(verbose?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.printShardingStatus/",
                 DocSection.DESCRIPTION,
                 "Prints a formatted report of the sharding configuration and the information regarding existing chunks in a sharded cluster."
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 5, 0)),

         new EnvironmentElement
         (
             "printSlaveReplicationInfo",
             "function",
             "printSlaveReplicationInfo()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.printSlaveReplicationInfo/",
                 DocSection.DESCRIPTION,
                 "Returns a formatted report of the status of a replica set from the perspective of the secondary member of the set."
             )
         ).withPrimaryRule(ServerVersion.of(0, 5, 0), null).withSecondaryRule(ServerVersion.of(4, 4, 1), null).withDialects(new ShellDialect[]{ShellDialect.MONGO}),

         new EnvironmentElement
         (
             "printSecondaryReplicationInfo",
             "function",
             "printSecondaryReplicationInfo()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.printSecondaryReplicationInfo/",
                 DocSection.DESCRIPTION,
                 "Prints a formatted report of the replica set status from the perspective of the secondary member of the set."
             )
         ).withPrimaryRule(ServerVersion.of(4, 4, 1), null),

         new EnvironmentElement
         (
             "repairDatabase",
             "function",
             "repairDatabase()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.repairDatabase/",
                 DocSection.DESCRIPTION,
                 "Removed in MongoDB 4.2",
                 DocSection.DESCRIPTION,
                 "db.repairDatabase() provides a wrapper around the database command repairDatabase, and has the same effect as the run-time option mongod --repair option, limited to only the current database."
             )
         ).withDialects(new ShellDialect[]{ShellDialect.MONGO}).withSecondaryRule(ServerVersion.of(4, 2, 0), null),

         new EnvironmentElement
         (
             "resetError",
             "function",
             "resetError()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.resetError/",
                 DocSection.DESCRIPTION,
                 "Removed in MongoDB 5.0.",
                 DocSection.DESCRIPTION,
                 "Resets the error message returned by db.getPrevError or getPrevError."
             )
         ).withDialects(new ShellDialect[]{ShellDialect.MONGO}).withSecondaryRule(ServerVersion.of(5, 0, 0), null),

         new EnvironmentElement
         (
             "runCommand",
             "function",
             "runCommand(command)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.runCommand/",
                 DocSection.DESCRIPTION,
                 "Provides a helper to run specified database commands. This is the preferred method to issue database commands, as it provides a consistent interface between the shell and drivers."
             )
         ),

         new EnvironmentElement
         (
             "serverBuildInfo",
             "function",
             "serverBuildInfo()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.serverBuildInfo/",
                 DocSection.DESCRIPTION,
                 "Provides a wrapper around the buildInfo database command. buildInfo returns a document that contains an overview of parameters used to compile this mongod instance."
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 2, 2)),

         new EnvironmentElement
         (
             "serverCmdLineOpts",
             "function",
             "serverCmdLineOpts()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.serverCmdLineOpts/",
                 DocSection.DESCRIPTION,
                 "Returns a document that reports on the arguments and configuration options used to start the mongod or mongos instance."
             )
         ),

         new EnvironmentElement
         (
             "serverStatus",
             "function",
             "serverStatus(options?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.serverStatus/",
                 DocSection.DESCRIPTION,
                 "Returns a document that provides an overview of the database process\u2019s state."
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 2, 2)),

         new EnvironmentElement
         (
             "setLogLevel",
             "function",
             "setLogLevel(level, component?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.setLogLevel/",
                 DocSection.DESCRIPTION,
                 "Sets a single verbosity level for log messages.",
                 DocSection.DESCRIPTION,
                 "Omit the <component> parameter to set the default verbosity for all components; i.e. the systemLog.verbosity setting. The operation sets the default verbosity to 1:",
                 DocSection.EXAMPLE,
                 "db.setLogLevel(1)",
                 DocSection.DESCRIPTION,
                 "Specify the <component> parameter to set the verbosity for the component. The following operation updates the systemLog.component.storage.journal.verbosity to 2:",
                 DocSection.EXAMPLE,
                 "db.setLogLevel(2, \"storage.journal\" )"
             )
         ).withPrimaryRule(null, ServerVersion.of(0, 2, 2)),

         new EnvironmentElement
         (
             "setProfilingLevel",
             "function",
             "setProfilingLevel(level, slowms?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.setProfilingLevel/",
                 DocSection.DESCRIPTION,
                 "Modifies the current database profiler level used by the database profiling system to capture data about performance."
             )
         ),

         new EnvironmentElement
         (
             "shutdownServer",
             "function",
             "shutdownServer()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.shutdownServer/",
                 DocSection.DESCRIPTION,
                 "Shuts down the current mongod or mongos process cleanly and safely."
             )
         ),

         new EnvironmentElement
         (
             "stats",
             "function",
             "stats(scale?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.stats/",
                 DocSection.DESCRIPTION,
                 "Returns statistics that reflect the use state of a single database.",
                 DocSection.DESCRIPTION,
                 "The following example converts the returned values to kilobytes:",
                 DocSection.EXAMPLE,
                 "db.stats(1024)"
             )
         ),

         new EnvironmentElement
         (
             "version",
             "function",
             "version()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.version/",
                 DocSection.DESCRIPTION,
                 "Returns the version of the mongod or mongos instance."
             )
         ),

         new EnvironmentElement
         (
             "upgradeCheck",
             "function",
             "upgradeCheck({ collection? }?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.upgradeCheck/",
                 DocSection.DESCRIPTION,
                 "Performs a preliminary check for upgrade preparedness to 2.6. The helper, available in the 2.6 MongoDB Shell, can run connected to either a 2.4 or a 2.6 server.",
                 DocSection.DESCRIPTION,
                 "The following example connects to a secondary running on localhost and runs db.upgradeCheck() against the employees collection in the records database. Because the output from the method can be quite large, the example pipes the output to a file.",
                 DocSection.EXAMPLE,
                 "./mongo --eval \"db.getMongo().setSlaveOk(); db.upgradeCheck( { collection: 'employees' } )\"  localhost/records | tee /tmp/upgradecheck.txt"
             )
         ),

         new EnvironmentElement
         (
             "upgradeCheckAllDBs",
             "function",
             "upgradeCheckAllDBs()",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.upgradeCheckAllDBs/",
                 DocSection.DESCRIPTION,
                 "Performs a preliminary check for upgrade preparedness to 2.6. The helper, available in the 2.6 MongoDB Shell, can run connected to either a 2.4 or a 2.6 server in the admin database.",
                 DocSection.DESCRIPTION,
                 "The following example connects to a secondary running on localhost and runs db.upgradeCheckAllDBs() against the admin database. Because the output from the method can be quite large, the example pipes the output to a file.",
                 DocSection.EXAMPLE,
                 "./mongo --eval \"db.getMongo().setSlaveOk(); db.upgradeCheckAllDBs();\" localhost/admin | tee /tmp/upgradecheckalldbs.txt"
             )
         ),

         new EnvironmentElement
         (
             "auth",
             "function",
             "auth(username, password)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.auth/",
                 DocSection.DESCRIPTION,
                 "Allows a user to authenticate to the database from within the shell.",
                 DocSection.DESCRIPTION,
                 "The db.auth() method can accept either the username and password:",
                 DocSection.EXAMPLE,
                 "db.auth( <username>, <password> )",
                 DocSection.DESCRIPTION,
                 "a user document that contains the username and password, and optionally, the authentication mechanism and a digest password flag:",
                 DocSection.EXAMPLE,
                 "db.auth({\n  user: <username>,\n  pwd: <password>,\n  mechanism: <authentication mechanism>,\n  digestPassword: <boolean>\n})"
             )
         ),

         new EnvironmentElement
         (
             "createUser",
             "function",
             "createUser(user, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.createUser/",
                 DocSection.DESCRIPTION,
                 "Creates a new user for the database where the method runs. db.createUser() returns a duplicate user error if the user already exists on the database.",
                 DocSection.DESCRIPTION,
                 "The following operation creates accountUser in the products database and gives the user the readWrite and dbAdmin roles.",
                 DocSection.EXAMPLE,
                 "use products\ndb.createUser({\n  user: \"accountUser\",\n  pwd: \"password\",\n  roles: [ \"readWrite\", \"dbAdmin\" ],\n  authenticationRestrictions: [\n        {\n          clientSource: [\"<IP>\" | \"<CIDR range>\", ...],\n          serverAddress: [\"<IP>\", | \"<CIDR range>\", ...]\n        }],    // Optional, added in MongoDB 3.6\n  mechanisms: [ \"SCRAM-SHA-256\" ]    // Optional, added in MongoDB 4.0\n})",
                 DocSection.DESCRIPTION,
                 "The following operation creates a user named appAdmin in the admin database and gives the user readWrite access to the config database, which lets the user change certain settings for sharded clusters, such as to the balancer setting.",
                 DocSection.EXAMPLE,
                 "use admin\ndb.createUser({\n  user: \"appAdmin\",\n  pwd: \"password\",\n  roles:\n    [\n      { role: \"readWrite\", db: \"config\" },\n      \"clusterAdmin\"\n    ],\n  authenticationRestrictions: [{\n        clientSource: [\"192.0.2.0\"],\n        serverAddress: [\"198.51.100.0\"]\n     }],    // Optional, added in MongoDB 3.6\n  mechanisms: [ \"SCRAM-SHA-256\" ]    // Optional, added in MongoDB 4.0\n})"
             )
         ),

         new EnvironmentElement
         (
             "updateUser",
             "function",
             "updateUser(username, update, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.updateUser/",
                 DocSection.DESCRIPTION,
                 "Updates the user\u2019s profile on the database on which you run the method. An update to a field completely replaces the previous field\u2019s values. This includes updates to the user\u2019s roles array.",
                 DocSection.DESCRIPTION,
                 "The following db.updateUser() method completely replaces the user\u2019s customData and roles data:",
                 DocSection.EXAMPLE,
                 "use products\ndb.updateUser( \"appClient01\", {\n  customData : { employeeId : \"0x3039\" },\n  roles : [\n    { role : \"read\", db : \"assets\"  }\n  ],\n  authenticationRestrictions: [ {\n        clientSource: [\"192.0.2.0\"],\n        serverAddress: [\"198.51.100.0\"]\n     }],    // Optional,  in version 3.6\n  mechanisms: [ \"SCRAM-SHA-256\" ]    // Optional, added in MongoDB 4.0\n})"
             )
         ),

         new EnvironmentElement
         (
             "changeUserPassword",
             "function",
             "changeUserPassword(username, password, mechanism?, digestPassword?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.changeUserPassword/",
                 DocSection.DESCRIPTION,
                 "Updates a user\u2019s password. Run the method in the database where the user is defined, i.e. the database you created the user.",
                 DocSection.DESCRIPTION,
                 "The following operation changes the password of the user named accountUser in the products database to SOh3TbYhx8ypJPxmt1oOfL:",
                 DocSection.EXAMPLE,
                 "use products\ndb.changeUserPassword(\n  \"accountUser\", \"SOh3TbYhx8ypJPxmt1oOfL\"\n)"
             )
         ),

         new EnvironmentElement
         (
             "removeUser",
             "function",
             "removeUser(username)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.removeUser/",
                 DocSection.DESCRIPTION,
                 "Removes the specified username from the database.",
                 DocSection.DESCRIPTION,
                 "Deprecated since version 2.6: Use db.dropUser() instead of db.removeUser()"
             )
         ),

         new EnvironmentElement
         (
             "dropAllUsers",
             "function",
             "dropAllUsers(writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.dropAllUsers/",
                 DocSection.DESCRIPTION,
                 "Removes all users from the current database.",
                 DocSection.DESCRIPTION,
                 "The following db.dropAllUsers() operation drops every user from the products database.",
                 DocSection.EXAMPLE,
                 "use products\ndb.dropAllUsers( {w: \"majority\", wtimeout: 5000} )"
             )
         ),

         new EnvironmentElement
         (
             "dropUser",
             "function",
             "dropUser(username, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.dropUser/",
                 DocSection.DESCRIPTION,
                 "Removes the user from the current database.",
                 DocSection.DESCRIPTION,
                 "The following db.dropUser() operation drops the reportUser1 user on the products database.",
                 DocSection.EXAMPLE,
                 "use products\ndb.dropUser(\"reportUser1\", {w: \"majority\", wtimeout: 5000})"
             )
         ),

         new EnvironmentElement
         (
             "grantRolesToUser",
             "function",
             "grantRolesToUser(username, roles, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.grantRolesToUser/",
                 DocSection.DESCRIPTION,
                 "Grants additional roles to a user.",
                 DocSection.DESCRIPTION,
                 "The following grantRolesToUser() operation gives accountUser01 the readWrite role on the products database and the read role on the stock database.",
                 DocSection.EXAMPLE,
                 "use products\ndb.grantRolesToUser(\n  \"accountUser01\",\n  [ \"readWrite\" , { role: \"read\", db: \"stock\" } ],\n  { w: \"majority\" , wtimeout: 4000 }\n)"
             )
         ),

         new EnvironmentElement
         (
             "revokeRolesFromUser",
             "function",
             "revokeRolesFromUser(user, roles, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.revokeRolesFromUser/",
                 DocSection.DESCRIPTION,
                 "Removes a one or more roles from a user on the current database.",
                 DocSection.DESCRIPTION,
                 "The following db.revokeRolesFromUser() method removes the two of the user\u2019s roles: the read role on the stock database and the readWrite role on the products database, which is also the database on which the method runs:",
                 DocSection.EXAMPLE,
                 "use products\ndb.revokeRolesFromUser( \"accountUser01\",\n  [ { role: \"read\", db: \"stock\" }, \"readWrite\" ],\n  { w: \"majority\" }\n)"
             )
         ),

         new EnvironmentElement
         (
             "getUser",
             "function",
             "getUser(username, { showPrivileges?, showCredentials? }?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getUser/",
                 DocSection.DESCRIPTION,
                 "Returns user information for a specified user. Run this method on the user\u2019s database. The user must exist on the database on which the method runs.",
                 DocSection.DESCRIPTION,
                 "The following sequence of operations returns information about the appClient user on the accounts database:",
                 DocSection.EXAMPLE,
                 "use accounts\ndb.getUser(\"appClient\")"
             )
         ),

         new EnvironmentElement
         (
             "getUsers",
             "function",
             "getUsers(options?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getUsers/",
                 DocSection.DESCRIPTION,
                 "Returns information for all the users in the database.",
                 DocSection.DESCRIPTION,
                 "The \n db.getUsers() method can take the following options:",
                 DocSection.DESCRIPTION,
                 "db.getUsers( {\n   showCredentials: <Boolean>,    // Optional\n   showCustomData: <Boolean>,    // Optional, added in MongoDB 5.2\n   filter: <document>    // Optional, added in MongoDB 4.0\n} )"
             )
         ),

         new EnvironmentElement
         (
             "createRole",
             "function",
             "createRole(role, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.createRole/",
                 DocSection.DESCRIPTION,
                 "Creates a role in a database. You can specify privileges for the role by explicitly listing the privileges or by having the role inherit privileges from other roles or both. The role applies to the database on which you run the method.",
                 DocSection.DESCRIPTION,
                 "The following db.createRole() method creates the myClusterwideAdmin role on the admin database:",
                 DocSection.EXAMPLE,
                 "use admin\ndb.createRole(\n  {\n    role: \"myClusterwideAdmin\",\n    privileges: [\n      { resource: { cluster: true }, actions: [ \"addShard\" ] },\n      { resource: { db: \"config\", collection: \"\" }, actions: [ \"find\", \"update\", \"insert\", \"remove\" ] },\n      { resource: { db: \"users\", collection: \"usersCollection\" }, actions: [ \"update\", \"insert\", \"remove\" ] },\n      { resource: { db: \"\", collection: \"\" }, actions: [ \"find\" ] }\n    ],\n    roles: [\n      { role: \"read\", db: \"admin\" }\n    ],\n  authenticationRestrictions: [ {\n        clientSource: [\"192.0.2.0\"],\n        serverAddress: [\"198.51.100.0\"]\n     }],    // Optional, added in MongoDB 3.6\n  },\n  { w: \"majority\" , wtimeout: 5000 }\n)"
             )
         ),

         new EnvironmentElement
         (
             "updateRole",
             "function",
             "updateRole(rolename, update, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.updateRole/",
                 DocSection.DESCRIPTION,
                 "Updates a user-defined role. The db.updateRole() method must run on the role\u2019s database.",
                 DocSection.DESCRIPTION,
                 "The following db.updateRole() method replaces the privileges and the roles for the inventoryControl role that exists in the products database. The method runs on the database that contains inventoryControl:",
                 DocSection.EXAMPLE,
                 "use products\ndb.updateRole(\n  \"inventoryControl\",\n  {\n    privileges:\n      [\n        {\n          resource: { db:\"products\", collection:\"clothing\" },\n          actions: [ \"update\", \"createCollection\", \"createIndex\"]\n        }\n      ],\n    roles:\n      [\n        {\n          role: \"read\",\n          db: \"products\"\n        }\n      ],\n  authenticationRestrictions: [ {\n        clientSource: [\"192.0.2.0\"],\n        serverAddress: [\"198.51.100.0\"]\n     }],    // Optional, added in MongoDB 3.6\n  },\n  { w:\"majority\" }\n)"
             )
         ),

         new EnvironmentElement
         (
             "dropRole",
             "function",
             "dropRole(rolename, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.dropRole/",
                 DocSection.DESCRIPTION,
                 "Deletes a user-defined role from the database on which you run the method.",
                 DocSection.DESCRIPTION,
                 "The following operations remove the readPrices role from the products database:",
                 DocSection.EXAMPLE,
                 "use products\ndb.dropRole( \"readPrices\", { w: \"majority\" } )"
             )
         ),

         new EnvironmentElement
         (
             "dropAllRoles",
             "function",
             "dropAllRoles(writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.dropAllRoles/",
                 DocSection.DESCRIPTION,
                 "Deletes all user-defined roles on the database where you run the method.",
                 DocSection.DESCRIPTION,
                 "The following operations drop all user-defined roles from the products database and uses a write concern of majority.",
                 DocSection.EXAMPLE,
                 "use products\ndb.dropAllRoles( { w: \"majority\" } )"
             )
         ),

         new EnvironmentElement
         (
             "grantPrivilegesToRole",
             "function",
             "grantPrivilegesToRole(rolename, privileges, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.grantPrivilegesToRole/",
                 DocSection.DESCRIPTION,
                 "Grants additional privileges to a user-defined role.",
                 DocSection.DESCRIPTION,
                 "The following db.grantPrivilegesToRole() operation grants two additional privileges to the role inventoryCntrl01, which exists on the products database. The operation is run on that database:",
                 DocSection.EXAMPLE,
                 "use products\ndb.grantPrivilegesToRole(\n  \"inventoryCntrl01\",\n  [\n    {\n      resource: { db: \"products\", collection: \"\" },\n      actions: [ \"insert\" ]\n    },\n    {\n      resource: { db: \"products\", collection: \"system.js\" },\n      actions: [ \"find\" ]\n    }\n  ],\n  { w: \"majority\" }\n)"
             )
         ),

         new EnvironmentElement
         (
             "revokePrivilegesFromRole",
             "function",
             "revokePrivilegesFromRole(rolename, privileges, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.revokePrivilegesFromRole/",
                 DocSection.DESCRIPTION,
                 "Removes the specified privileges from the user-defined role on the database where the method runs.",
                 DocSection.DESCRIPTION,
                 "The following operation removes multiple privileges from the associates role:",
                 DocSection.EXAMPLE,
                 "db.revokePrivilegesFromRole(\n  \"associate\",\n  [\n    {\n       resource: { db: \"products\", collection: \"\" },\n       actions: [ \"createCollection\", \"createIndex\", \"find\" ]\n    },\n    {\n      resource: { db: \"products\", collection: \"orders\" },\n      actions: [ \"insert\" ]\n    }\n  ],\n  { w: \"majority\" }\n)"
             )
         ),

         new EnvironmentElement
         (
             "grantRolesToRole",
             "function",
             "grantRolesToRole(rolename, roles, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.grantRolesToRole/",
                 DocSection.DESCRIPTION,
                 "Grants roles to a user-defined role.",
                 DocSection.DESCRIPTION,
                 "The following grantRolesToRole() operation updates the productsReaderWriter role in the products database to inherit the privileges of productsReader role:",
                 DocSection.EXAMPLE,
                 "use products\ndb.grantRolesToRole(\n  \"productsReaderWriter\",\n  [ \"productsReader\" ],\n  { w: \"majority\" , wtimeout: 5000 }\n)"
             )
         ),

         new EnvironmentElement
         (
             "revokeRolesFromRole",
             "function",
             "revokeRolesFromRole(rolename, roles, writeConcern?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.revokeRolesFromRole/",
                 DocSection.DESCRIPTION,
                 "Removes the specified inherited roles from a role.",
                 DocSection.DESCRIPTION,
                 "The following db.revokeRolesFromRole() operation on the emea database removes two roles from the purchaseAgents role:",
                 DocSection.EXAMPLE,
                 "use emea\ndb.revokeRolesFromRole( \n  \"purchaseAgents\",\n  [\n    \"writeOrdersCollection\",\n    \"readOrdersCollection\"\n  ],\n  { w: \"majority\" , wtimeout: 5000 }\n)"
             )
         ),

         new EnvironmentElement
         (
             "getRole",
             "function",
             "getRole(rolename, { showPrivileges?, showBuiltinRoles? }?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getRole/",
                 DocSection.DESCRIPTION,
                 "Returns the roles from which this role inherits privileges. Optionally, the method can also return all the role\u2019s privileges.",
                 DocSection.DESCRIPTION,
                 "The following operation returns role inheritance information for the role associate defined on the products database:",
                 DocSection.EXAMPLE,
                 "use products\ndb.getRole( \"associate\" )",
                 DocSection.DESCRIPTION,
                 "The following operation returns role inheritance information and privileges for the role associate defined on the products database:",
                 DocSection.EXAMPLE,
                 "use products\ndb.getRole( \"associate\", { showPrivileges: true } )"
             )
         ),

         new EnvironmentElement
         (
             "getRoles",
             "function",
             "getRoles({ rolesInfo?, showPrivileges?, showBuiltinRoles? }?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.getRoles/",
                 DocSection.DESCRIPTION,
                 "Returns information for all the roles in the database on which the command runs.",
                 DocSection.DESCRIPTION,
                 "The following operations return documents for all the roles on the products database, including role privileges and built-in roles:",
                 DocSection.EXAMPLE,
                 "db.getRoles({\n  rolesInfo: 1,\n  showPrivileges:true,\n  showBuiltinRoles: true\n})"
             )
         ),

         // Shell methods listed without documentation.
         new EnvironmentElement("addUser", "function", "addUser(document)"),
         new EnvironmentElement("adminCommand", "function", "adminCommand(command)"),
         new EnvironmentElement("currentOP", "function", "currentOP(operations?)"),
         new EnvironmentElement("dbEval", "function", "dbEval(function, arguments?)"),
         new EnvironmentElement("forceError", "function", "forceError()"),
         new EnvironmentElement("getLastErrorCmd", "function", "getLastErrorCmd()"),
         new EnvironmentElement("getSisterDB", "function", "getSisterDB(database)"),
         new EnvironmentElement("getSlaveOk", "function", "getSlaveOk()"),
         new EnvironmentElement("getWriteConcern", "function", "getWriteConcern()").withDialects(new ShellDialect[]{ShellDialect.MONGO}),
         new EnvironmentElement("group", "function", "group(parameters)"),
         new EnvironmentElement("groupcmd", "function", "groupcmd(parameters)"),
         new EnvironmentElement("groupeval", "function", "groupeval(parameters)"),
         new EnvironmentElement("killOP", "function", "killOP(opid)"),
         new EnvironmentElement("serverBits", "function", "serverBits()"),
         new EnvironmentElement("setSlaveOk", "function", "setSlaveOk(ok?)"),
         new EnvironmentElement("setWriteConcern", "function", "setWriteConcern(writeConcern)").withDialects(new ShellDialect[]{ShellDialect.MONGO}),
         new EnvironmentElement("tojson", "function", "tojson()"),
         new EnvironmentElement("toString", "function", "toString()"),
         new EnvironmentElement("unsetWriteConcern", "function", "unsetWriteConcern()"),

         new EnvironmentElement
         (
             "watch",
             "function",
             "watch(pipeline?, options?)",
             buildDocument
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.watch/",
                 DocSection.DESCRIPTION,
                 "For replica sets and sharded clusters only.\nOpens a change stream cursor for a database to report on all its non-system collections."
             )
         )
    );

    // Completion entries for each shell scope, keyed by scope name.
    public static final ImmutableMap completionsByScope = ImmutableMap.builder()
            .put("root", ImmutableList.of(
                    new EnvironmentElement("rs", "object", ""),
                    new EnvironmentElement("sh", "object", ""),
                    new EnvironmentElement("db", "database", ""),
                    new EnvironmentElement("connect", "function", "connect(url, user?, password?)"),
                    new EnvironmentElement("cat", "function", "cat(filename)"),
                    new EnvironmentElement("version", "function", "version()"),
                    new EnvironmentElement("cd", "function", "cd(path)"),
                    new EnvironmentElement("sleep", "function", "sleep(timeout)"),
                    new EnvironmentElement("copyDbpath", "function", "copyDbpath()"),
                    new EnvironmentElement("resetDbpath", "function", "resetDbpath()"),
                    new EnvironmentElement("fuzzFile", "function", "fuzzFile(filename)"),
                    new EnvironmentElement("getHostName", "function", "getHostName()"),
                    new EnvironmentElement("getMemInfo", "function", "getMemInfo()"),
                    new EnvironmentElement("hostname", "function", "hostname()"),
                    new EnvironmentElement("_isWindows", "function", "_isWindows()"),
                    new EnvironmentElement("listFiles", "function", "listFiles()"),
                    new EnvironmentElement("load", "function", "load(filename)")
                            .withPrimaryRule(null, ServerVersion.of(0, 9, 0)),
                    new EnvironmentElement("ls", "function", "ls()"),
                    new EnvironmentElement("md5sumFile", "function", "md5sumFile(filename)"),
                    new EnvironmentElement("mkdir", "function", "mkdir(path)"),
                    new EnvironmentElement("pwd", "function", "pwd()"),
                    new EnvironmentElement("quit", "function", "quit()"),
                    new EnvironmentElement("_rand", "function", "_rand()"),
                    new EnvironmentElement("removeFile", "function", "removeFile(filename)"),
                    new EnvironmentElement("setVerboseShell", "function", "setVerboseShell(isVerbose?)"),
                    new EnvironmentElement("_srand", "function", "_srand()"),
                    new EnvironmentElement("print", "function", "print(text)")))
            .put("root.db", MongoOperators.HELP_ENTRIES)
            .put("collection_explain", ImmutableList.of(
                    new EnvironmentElement("aggregate", "function", "aggregate(pipeline, options?)", "aggregate([{|}])"),
                    new EnvironmentElement("count", "function", "count(query?, options?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 7, 7)),
                    new EnvironmentElement("distinct", "function", "distinct(field, query?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 7, 7)),
                    new EnvironmentElement("find", "function", "find(criteria?, projection?)", "find({|})"),
                    new EnvironmentElement("findAndModify", "function", "findAndModify(document)", "findAndModify({|})")
                            .withPrimaryRule(null, ServerVersion.of(0, 7, 7)),
                    new EnvironmentElement("group", "function", "group({ key, reduce, initial, keyf?, cond?, finalize? })"),
                    new EnvironmentElement("remove", "function", "remove(query, justOne?, writeConcern?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 7, 7)),
                    new EnvironmentElement("update", "function", "update(query, update, options?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 7, 7))
            ))
            .put("collection", ImmutableList.of(
                    new EnvironmentElement("help", "function", "help()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl(),
                            DocSection.DESCRIPTION,
                            "Show help on collection methods.",
                            DocSection.DESCRIPTION,
                            "The <collection> can be the name of an existing collection or a non-existing collection."
                    ))
                    , new EnvironmentElement("aggregate", "function", "aggregate(pipeline, options?)", "aggregate([{|}])", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.aggregate/",
                            DocSection.DESCRIPTION,
                            "Calculates aggregate values for the data in a collection.",
                            DocSection.DESCRIPTION,
                            "The following aggregation operation selects documents with status equal to \"A\", groups the matching documents by the cust_id field and calculates the total for each cust_id field from the sum of the amount field, and sorts the results by the total field in descending order:",
                            DocSection.EXAMPLE,
                            "db.orders.aggregate([\n" +
                                    "  { $match: { status: \"A\" } },\n" +
                                    "  { $group: {\n" +
                                    "    _id: \"$cust_id\",\n" +
                                    "    total: { $sum: \"$amount\" }\n" +
                                    "  } },\n" +
                                    "  { $sort: { total: -1 } }\n" +
                                    "])"
                    ))
                    , new EnvironmentElement("bulkWrite", "function", "bulkWrite(operations, { writeConcern? , ordered? }?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.bulkWrite/",
                            DocSection.DESCRIPTION,
                            "Performs multiple write operations with controls for order of execution.",
                            DocSection.DESCRIPTION,
                            "bulkWrite() has the following syntax:",
                            DocSection.EXAMPLE,
                            "db.collection.bulkWrite(\n" +
                                    "  [ <operation 1>, <operation 2>, ... ],\n" +
                                    "  {\n" +
                                    "    writeConcern : <document>,\n" +
                                    "    ordered : <boolean>\n" +
                                    "  }\n" +
                                    ")",
                            DocSection.DESCRIPTION,
                            "The following code represents an unordered bulkWrite() with six operations:",
                            DocSection.EXAMPLE,
                            "db.collection.bulkWrite(\n" +
                                    "  [\n" +
                                    "    { insertOne : <document> },\n" +
                                    "    { updateOne : <document> },\n" +
                                    "    { updateMany : <document> },\n" +
                                    "    { replaceOne : <document> },\n" +
                                    "    { deleteOne : <document> },\n" +
                                    "    { deleteMany : <document> }\n" +
                                    "  ],\n" +
                                    "  { ordered : false }\n" +
                                    ")"
                    ))
                    , new EnvironmentElement("count", "function", "count(query?, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.count/",
                            DocSection.DESCRIPTION,
                            "Returns the count of documents that would match a find() query. The db.collection.count() method does not perform the find() operation but instead counts and returns the number of results that match a query.",
                            DocSection.DESCRIPTION,
                            "To count the number of all documents in the orders collection, use the following operation:",
                            DocSection.EXAMPLE,
                            "db.orders.count()",
                            DocSection.DESCRIPTION,
                            "Count the number of the documents in the orders collection with the field ord_dt greater than new Date('01/01/2012'):",
                            DocSection.EXAMPLE,
                            "db.orders.count({\n" +
                                    "  ord_dt: { $gt: new Date('01/01/2012') }\n" +
                                    "})"
                    ))
                    , new EnvironmentElement("countDocuments", "function", "countDocuments(query?, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.countDocuments/",
                            DocSection.DESCRIPTION,
                            "Returns the count of documents that match the query for a collection or view.",
                            DocSection.DESCRIPTION,
                            "Unlike db.collection.count(), db.collection.countDocuments() does not use the metadata \n" +
                                    "to return the count. Instead, it performs an aggregation of the document to return an accurate count.",
                            DocSection.DESCRIPTION,
                            "The following operation counts the number of the documents in the orders collection with the field ord_dt greater than new Date('01/01/2012') with the limit of 100:",
                            DocSection.EXAMPLE,
                            "db.orders.countDocuments(\n" +
                                    "  { ord_dt: { $gt: new Date('01/01/2012') } },\n" +
                                    "  { limit: 100 }\n" +
                                    ")"
                    ))
                    , new EnvironmentElement("estimatedDocumentCount", "function", "estimatedDocumentCount(options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.estimatedDocumentCount/",
                            DocSection.DESCRIPTION,
                            "Returns the count of all documents in a collection or view.",
                            DocSection.DESCRIPTION,
                            "db.collection.estimatedDocumentCount() does not take a query filter\n" +
                                    "and instead uses metadata to return the count for a collection.",
                            DocSection.DESCRIPTION,
                            "The following example uses \ndb.collection.estimatedDocumentCount()\n to retrieve the count of all documents in the orders collection:",
                            DocSection.EXAMPLE,
                            "db.orders.estimatedDocumentCount({})"
                    ))
                    , new EnvironmentElement("copyTo", "function", "copyTo(newCollection)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.copyTo/",
                            DocSection.DESCRIPTION,
                            "Copies all documents from collection into newCollection using server-side JavaScript. If newCollection does not exist, MongoDB creates it.",
                            DocSection.DESCRIPTION,
                            "The following operation copies all documents from the source collection into the target collection.",
                            DocSection.EXAMPLE,
                            "db.source.copyTo(target)"
                    ))
                    , new EnvironmentElement("createIndex", "function", "createIndex(keys, options?, commitQuorum?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.createIndex/",
                            DocSection.DESCRIPTION,
                            "Creates indexes on collections.",
                            DocSection.DESCRIPTION,
                            "The following example creates an ascending index on the field orderDate.",
                            DocSection.EXAMPLE,
                            "db.collection.createIndex( { orderDate: 1 } )",
                            DocSection.DESCRIPTION,
                            "The following example creates a compound index on the orderDate field (in ascending order) and the zipcode field (in descending order).",
                            DocSection.EXAMPLE,
                            "db.collection.createIndex(\n" +
                                    "  { orderDate: 1, zipcode: -1 },\n" +
                                    "  { },\n" +
                                    "  \"majority\"    // commitQuorum parameter is added in MongoDB 4.4\n" +
                                    ")"
                    ))
                    , new EnvironmentElement("createIndexes", "function", "createIndexes([ keyPatterns ], options?, commitQuorum?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.createIndexes/",
                            DocSection.DESCRIPTION,
                            "Creates one or more indexes on a collection.",
                            DocSection.DESCRIPTION,
                            "The following example creates an ascending index on the field orderDate.",
                            DocSection.EXAMPLE,
                            "db.collection.createIndex( { orderDate: 1 } )",
                            DocSection.DESCRIPTION,
                            "The following example creates two indexes on the restaurants collection: an ascending index on the borough field and a 2dsphere index on the location field.",
                            DocSection.EXAMPLE,
                            "db.restaurants.createIndexes(\n" +
                                    "  [\n" +
                                    "    {\"borough\": 1},\n" +
                                    "    {\"location\": \"2dsphere\"}\n" +
                                    "  ],\n" +
                                    "  { },\n" +
                                    "  \"majority\"    // commitQuorum parameter is added in MongoDB 4.4. It is supported in mongosh since v1.2.3\n" +
                                    ")"
                    ))
                    , new EnvironmentElement("dataSize", "function", "dataSize()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.dataSize/",
                            DocSection.DESCRIPTION,
                            "The size of the collection. This method provides a wrapper around the size output of the collStats (i.e. db.collection.stats()) command."
                    ))
                    , new EnvironmentElement("deleteOne", "function", "deleteOne(filter, { writeConcern?, collation? }?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.deleteOne/",
                            DocSection.DESCRIPTION,
                            "Removes a single document from a collection.",
                            DocSection.DESCRIPTION,
                            "The following operation deletes the order with _id: ObjectId(\"563237a41a4d68582c2509da\"):",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.orders.deleteOne({\n" +
                                    "    \"_id\" : ObjectId(\"563237a41a4d68582c2509da\")\n" +
                                    "  });\n" +
                                    "} catch (e) {\n" +
                                    "  print(e);\n" +
                                    "}",
                            DocSection.DESCRIPTION,
                            "The following operation deletes the first document with expiryts greater than ISODate(\"2015-11-01T12:40:15Z\"):",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.orders.deleteOne({\n" +
                                    "    \"expiryts\" : {\n" +
                                    "      $lt: ISODate(\"2015-11-01T12:40:15Z\")\n" +
                                    "    }\n" +
                                    "  });\n" +
                                    "} catch (e) {\n" +
                                    "  print(e);\n" +
                                    "}"
                    ))
                    , new EnvironmentElement("deleteMany", "function", "deleteMany(filter, { writeConcern?, collation? }? )", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.deleteMany/",
                            DocSection.DESCRIPTION,
                            "Removes all documents that match the filter from a collection.",
                            DocSection.DESCRIPTION,
                            "The following operation deletes all documents where client : \"Crude Traders Inc.\":",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.orders.deleteMany({\n" +
                                    "    \"client\" : \"Crude Traders Inc.\"\n" +
                                    "  });\n" +
                                    "} catch (e) {\n" +
                                    "  print (e);\n" +
                                    "}",
                            DocSection.DESCRIPTION,
                            "The following operation deletes all documents where stock : \"Brent Crude Futures\" and limit is greater than 48.88:",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.orders.deleteMany({\n" +
                                    "    \"stock\" : \"Brent Crude Futures\",\n" +
                                    "    \"limit\" : { $gt : 48.88 }\n" +
                                    "  });\n" +
                                    "} catch (e) {\n" +
                                    "  print (e);\n" +
                                    "}"
                    ))
                    , new EnvironmentElement("distinct", "function", "distinct(field, { collation? }? )", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.distinct/",
                            DocSection.DESCRIPTION,
                            "Finds the distinct values for a specified field across a single collection and returns the results in an array.",
                            DocSection.DESCRIPTION,
                            "The following example returns the distinct values for the field dept from all documents in the inventory collection:",
                            DocSection.EXAMPLE,
                            "db.inventory.distinct( \"dept\" )",
                            DocSection.DESCRIPTION,
                            "The following example returns the distinct values for the field sku, embedded in the item field, from the documents whose dept is equal to \"A\":",
                            DocSection.EXAMPLE,
                            "db.inventory.distinct( \"item.sku\", { dept: \"A\" } )"
                    ))
                    , new EnvironmentElement("drop", "function", "drop()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.drop/",
                            DocSection.DESCRIPTION,
                            "Removes a collection from the database. The method also removes any indexes associated with the dropped collection.",
                            DocSection.DESCRIPTION,
                            "db.collection.drop() has the form:",
                            DocSection.EXAMPLE,
                            "db.collection.drop()",
                            DocSection.DESCRIPTION,
                            "The following operation drops the students collection in the current database.",
                            DocSection.EXAMPLE,
                            "db.students.drop()"
                    ))
                    , new EnvironmentElement("hideIndex", "function", "hideIndex(index)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.hideIndex/",
                            DocSection.DESCRIPTION,
                            "Hides an existing index from the query planner..",
                            DocSection.DESCRIPTION,
                            "To hide an index, you must have featureCompatibilityVersion set to 4.4 or greater.",
                            DocSection.DESCRIPTION,
                            "NOTE\n" +
                                    "  You cannot hide the _id index.",
                            DocSection.DESCRIPTION,
                            "To hide the index catIdx, you can use either the index name:",
                            DocSection.EXAMPLE,
                            "db.pets.hideIndex( \"catIdx\" )",
                            DocSection.DESCRIPTION,
                            "Or you can use the index specification document { \"cat\" : -1 }:",
                            DocSection.EXAMPLE,
                            "db.pets.hideIndex( { \"cat\" : -1 } )"
                    )).withPrimaryRule(ServerVersion.of(4, 4, 0), null)
                    , new EnvironmentElement("unhideIndex", "function", "unhideIndex(index)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.unhideIndex/",
                            DocSection.DESCRIPTION,
                            "Unhides an existing index from the query planner..",
                            DocSection.DESCRIPTION,
                            "To hide an index, you must have featureCompatibilityVersion set to 4.4 or greater.",
                            DocSection.DESCRIPTION,
                            "To unhide the index catIdx, you can use either the index name:",
                            DocSection.EXAMPLE,
                            "db.pets.unhideIndex( \"catIdx\" )",
                            DocSection.DESCRIPTION,
                            "Or you can use the index specification document { \"cat\" : -1 }:",
                            DocSection.EXAMPLE,
                            "db.pets.unhideIndex( { \"cat\" : -1 } )"
                    )).withPrimaryRule(ServerVersion.of(4, 4, 0), null)
                    , new EnvironmentElement("dropIndex", "function", "dropIndex(index)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.dropIndex/",
                            DocSection.DESCRIPTION,
                            "Drops or removes the specified index from a collection.",
                            DocSection.DESCRIPTION,
                            "NOTE\n" +
                                    "  You cannot drop the default index on the _id field.",
                            DocSection.DESCRIPTION,
                            "To drop the index catIdx, you can use either the index name:",
                            DocSection.EXAMPLE,
                            "db.pets.dropIndex( \"catIdx\" )",
                            DocSection.DESCRIPTION,
                            "Or you can use the index specification document { \"cat\" : -1 }:",
                            DocSection.EXAMPLE,
                            "db.pets.dropIndex( { \"cat\" : -1 } )"
                    ))
                    , new EnvironmentElement("dropIndexes", "function", "dropIndexes(indexes?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.dropIndexes/",
                            DocSection.DESCRIPTION,
                            "To drop all but the _id index from the collection, omit the parameter.\n" +
                                    "\n" +
                                    "To drop a single index, specify either the index name, the index specification document (unless the index is a text index), or an array of the index name. To drop a text index, specify the index name or an array of the index name instead of the index specification document.\n" +
                                    "\n" +
                                    "To drop multiple indexes (Available starting in MongoDB 4.2), specify an array of the index names."
                    ))
                    , new EnvironmentElement("ensureIndex", "function", "ensureIndex(keys, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.ensureIndex/",
                            DocSection.DESCRIPTION,
                            "Removed in MongoDB 5.0.",
                            DocSection.DESCRIPTION,
                            "Creates an index on the specified field if the index does not already exist.",
                            DocSection.DESCRIPTION,
                            "The following example creates an ascending index on the field orderDate.",
                            DocSection.EXAMPLE,
                            "db.collection.ensureIndex( { orderDate: 1 } )",
                            DocSection.DESCRIPTION,
                            "The following example creates a compound index on the orderDate field (in ascending order) and the zipcode field (in descending order).",
                            DocSection.EXAMPLE,
                            "db.collection.ensureIndex( { orderDate: 1, zipcode: -1 } )"
                    )).withSecondaryRule(ServerVersion.of(5, 0, 0), null)
                    , new EnvironmentElement("explain", "function", "explain(verbosity?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.explain/",
                            DocSection.DESCRIPTION,
                            "Returns information on the query plan for the following operations: aggregate(); count(); distinct(); find(); group(); remove(); and update() methods.",
                            DocSection.DESCRIPTION,
                            "To use db.collection.explain(), append to db.collection.explain() the method(s) available to explain:",
                            DocSection.EXAMPLE,
                            "db.products.explain().remove( { category: \"apparel\" }, { justOne: true } )"
                    ))
                    , new EnvironmentElement("find", "function", "find(criteria?, projection?)", "find({|})", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.find/",
                            DocSection.DESCRIPTION,
                            "Selects documents in a collection and returns a cursor to the selected documents.",
                            DocSection.DESCRIPTION,
                            "The following query uses $gt to return documents where the value of qty is greater than 4.",
                            DocSection.EXAMPLE,
                            "db.collection.find( { qty: { $gt: 4 } } )",
                            DocSection.DESCRIPTION,
                            "The following operation uses dot notation to access fields in an embedded document.",
                            DocSection.EXAMPLE,
                            "db.bios.find({\n" +
                                    "  \"name.first\": \"Yukihiro\",\n" +
                                    "  \"name.last\": \"Matsumoto\"\n" +
                                    "})"
                    ))
                    , new EnvironmentElement("findAndModify", "function", "findAndModify(document)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.findAndModify/",
                            DocSection.DESCRIPTION,
                            "Modifies and returns a single document. By default, the returned document does not include the modifications made on the update. To return the document with the modifications made on the update, use the new option.",
                            DocSection.DESCRIPTION,
                            "The following method updates and returns an existing document in the people collection where the document matches the query criteria:",
                            DocSection.EXAMPLE,
                            "db.people.findAndModify({\n" +
                                    "  query: { name: \"Tom\", state: \"active\", rating: { $gt: 10 } },\n" +
                                    "  sort: { rating: 1 },\n" +
                                    "  update: { $inc: { score: 1 } }\n" +
                                    "})"
                    ))
                    , new EnvironmentElement("findOne", "function", "findOne(criteria?, projection?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.findOne/",
                            DocSection.DESCRIPTION,
                            "Returns one document that satisfies the specified query criteria.",
                            DocSection.DESCRIPTION,
                            "The following operation returns a single document from the bios collection:",
                            DocSection.EXAMPLE,
                            "db.bios.findOne()",
                            DocSection.DESCRIPTION,
                            "The following operation returns the first matching document from the bios collection where either the field first in the embedded document name starts with the letter G or where the field birth is less than new Date('01/01/1945'):",
                            DocSection.EXAMPLE,
                            "db.bios.findOne({\n" +
                                    "  $or: [\n" +
                                    "    { 'name.first' : /^G/ },\n" +
                                    "    { birth: { $lt: new Date('01/01/1945') } }\n" +
                                    "  ]\n" +
                                    "})"
                    ))
                    , new EnvironmentElement("findOneAndDelete", "function", "findOneAndDelete(filter, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.findOneAndDelete/",
                            DocSection.DESCRIPTION,
                            "Deletes a single document based on the filter and sort criteria, returning the deleted document.",
                            DocSection.DESCRIPTION,
                            "The following operation finds the first document where name : M. Tagnum and deletes it:",
                            DocSection.EXAMPLE,
                            "db.scores.findOneAndDelete(\n" +
                                    "  { \"name\" : \"M. Tagnum\" }\n" +
                                    ")",
                            DocSection.DESCRIPTION,
                            "The following operation first finds all documents where name : \"A. MacDyver\". It then sorts by points ascending before deleting the document with the lowest points value:",
                            DocSection.EXAMPLE,
                            "db.scores.findOneAndDelete(\n" +
                                    "  { \"name\" : \"A. MacDyver\" },\n" +
                                    "  { sort : { \"points\" : 1 } }\n" +
                                    ")"
                    ))
                    , new EnvironmentElement("findOneAndReplace", "function", "findOneAndReplace(filter, replacement, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.findOneAndReplace/",
                            DocSection.DESCRIPTION,
                            "Modifies and replaces a single document based on the filter and sort criteria.",
                            DocSection.DESCRIPTION,
                            "The following operation finds the first document with score less than 20000 and replaces it:",
                            DocSection.EXAMPLE,
                            "db.scores.findOneAndReplace(\n" +
                                    "  { \"score\" : { $lt : 20000 } },\n" +
                                    "  { \"team\" : \"Observant Badgers\", \"score\" : 20000 }\n" +
                                    ")",
                            DocSection.DESCRIPTION,
                            "The following operation sorts the result of the filter by score ascending, and replaces the lowest scoring document:",
                            DocSection.EXAMPLE,
                            "db.scores.findOneAndReplace(\n" +
                                    "  { \"score\" : { $lt : 20000 } },\n" +
                                    "  { \"team\" : \"Observant Badgers\", \"score\" : 20000 },\n" +
                                    "  { sort: { \"score\" : 1 } }\n" +
                                    ")"
                    ))
                    , new EnvironmentElement("findOneAndUpdate", "function", "findOneAndUpdate(filter, update, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.findOneAndUpdate/",
                            DocSection.DESCRIPTION,
                            "Updates a single document based on the filter and sort criteria.",
                            DocSection.DESCRIPTION,
                            "The following operation finds the first document where name : R. Stiles and increments the score by 5:",
                            DocSection.EXAMPLE,
                            "db.scores.findOneAndUpdate(\n" +
                                    "  { \"name\" : \"R. Stiles\" },\n" +
                                    "  { $inc: { \"points\" : 5 } }\n" +
                                    ")",
                            DocSection.DESCRIPTION,
                            "The following operation updates a document where name : \"A. MacGyver\". The operation sorts the matching documents by points ascending to update the matching document with the least points.",
                            DocSection.EXAMPLE,
                            "db.scores.findOneAndUpdate(\n" +
                                    "  { \"name\" : \"A. MacDyver\" },\n" +
                                    "  { $inc : { \"points\" : 5 } },\n" +
                                    "  { sort : { \"points\" : 1 } }\n" +
                                    ")"
                    ))
                    , new EnvironmentElement("getIndexes", "function", "getIndexes()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.getIndexes/",
                            DocSection.DESCRIPTION,
                            "Returns an array that holds a list of documents that identify and describe the existing indexes on the collection."
                    ))
                    , new EnvironmentElement("getShardDistribution", "function", "getShardDistribution()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.getShardDistribution/",
                            DocSection.DESCRIPTION,
                            "Prints the data distribution statistics for a sharded collection.",
                            DocSection.DESCRIPTION,
                            "You must call the getShardDistribution() method on a sharded collection, as in the following example:",
                            DocSection.EXAMPLE,
                            "db.myShardedCollection.getShardDistribution()"
                    )).withPrimaryRule(null, ServerVersion.of(0, 5, 0))
                    , new EnvironmentElement("getShardVersion", "function", "getShardVersion()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.getShardVersion/",
                            DocSection.DESCRIPTION,
                            "This method returns information regarding the state of data in a sharded cluster that is useful when diagnosing underlying issues with a sharded cluster.",
                            DocSection.DESCRIPTION,
                            "For internal and diagnostic use only."
                    )).withPrimaryRule(null, ServerVersion.of(0, 5, 0))
                    , new EnvironmentElement("group", "function", "group({ key, reduce, initial, keyf?, cond?, finalize?, collation? })", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.group/",
                            DocSection.DESCRIPTION,
                            "Removed in MongoDB 4.2",
                            DocSection.DESCRIPTION,
                            "Groups documents in a collection by the specified keys and performs simple aggregation functions such as computing counts and sums.",
                            DocSection.DESCRIPTION,
                            "NOTE\n" +
                                    "Because db.collection.group() uses JavaScript, it is subject to a number of performance limitations. For most cases the $group operator in the aggregation pipeline provides a suitable alternative with fewer restrictions.",
                            DocSection.DESCRIPTION,
                            "The following example groups by the ord_dt and item.sku fields, those documents that have ord_dt greater than 01/01/2011 and calculates the sum of the qty field for each grouping:",
                            DocSection.EXAMPLE,
                            "db.orders.group({\n" +
                                    "  key: { ord_dt: 1, 'item.sku': 1 },\n" +
                                    "  cond: { ord_dt: { $gt: new Date( '01/01/2012' ) } },\n" +
                                    "  reduce: function( curr, result ) {\n" +
                                    "      result.total += curr.item.qty;\n" +
                                    "    },\n" +
                                    "  initial: { total : 0 }\n" +
                                    "})"
                    )).withDialects(new ShellDialect[]{ShellDialect.MONGO})
                    .withSecondaryRule(ServerVersion.of(4, 2, 0), null)
                    , new EnvironmentElement("insert", "function", "insert(document, { writeConcern?, ordered? }?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.insert/",
                            DocSection.DESCRIPTION,
                            "Inserts a document or documents into a collection.",
                            DocSection.DESCRIPTION,
                            "In the following example, the document passed to the insert() method does not contain the _id field:",
                            DocSection.EXAMPLE,
                            "db.products.insert( { item: \"card\", qty: 15 } )",
                            DocSection.DESCRIPTION,
                            "The following example performs a bulk insert of three documents by passing an array of documents to the insert() method.",
                            DocSection.EXAMPLE,
                            "db.products.insert([\n" +
                                    "  { _id: 11, item: \"pencil\", qty: 50, type: \"no.2\" },\n" +
                                    "  { item: \"pen\", qty: 20 },\n" +
                                    "  { item: \"eraser\", qty: 25 }\n" +
                                    "])"
                    ))
                    , new EnvironmentElement("insertOne", "function", "insertOne(document, { writeConcern? }?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.insertOne/",
                            DocSection.DESCRIPTION,
                            "Inserts a document into a collection.",
                            DocSection.DESCRIPTION,
                            "In the following example, the document passed to the insertOne() method does not contain the _id field:",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.products.insertOne( { item: \"card\", qty: 15 } );\n" +
                                    "} catch (e) {\n" +
                                    "  print (e);\n" +
                                    "};"
                    ))
                    , new EnvironmentElement("insertMany", "function", "insertMany(documents, { writeConcern?, ordered? }?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.insertMany/",
                            DocSection.DESCRIPTION,
                            "Inserts multiple documents into a collection.",
                            DocSection.DESCRIPTION,
                            "The following example uses db.collection.insertMany() to insert documents that do not contain the _id field:",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.products.insertMany([\n" +
                                    "    { item: \"card\", qty: 15 },\n" +
                                    "    { item: \"envelope\", qty: 20 },\n" +
                                    "    { item: \"stamps\" , qty: 30 }\n" +
                                    "  ]);\n" +
                                    "} catch (e) {\n" +
                                    "  print (e);\n" +
                                    "}"
                    ))
                    , new EnvironmentElement("isCapped", "function", "isCapped()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.isCapped/",
                            DocSection.DESCRIPTION,
                            "Returns true if the collection is a capped collection, otherwise returns false."
                    ))
                    , new EnvironmentElement("latencyStats", "function", "latencyStats({ histograms? }?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.latencyStats/",
                            DocSection.DESCRIPTION,
                            "Returns latency statistics for a given collection. It is a wrapper around $collStats."
                    )).withPrimaryRule(ServerVersion.of(3, 4, 0), null)
                    , new EnvironmentElement("mapReduce", "function", "mapReduce(map, reduce, options)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.mapReduce/",
                            DocSection.DESCRIPTION,
                            "The db.collection.mapReduce() method allows you to run map-reduce aggregation operations over a collection.",
                            DocSection.DESCRIPTION,
                            "Perform the map-reduce operation on the orders collection to group by the cust_id, and calculate the sum of the price for each cust_id:",
                            DocSection.EXAMPLE,
                            "var mapFunction1 = function() {\n" +
                                    "  emit(this.cust_id, this.price);\n" +
                                    "};\n" +
                                    "var reduceFunction1 = function(keyCustId, valuesPrices) {\n" +
                                    " return Array.sum(valuesPrices);\n" +
                                    "};\n" +
                                    "db.orders.mapReduce(\n" +
                                    "  mapFunction1,\n" +
                                    "  reduceFunction1,\n" +
                                    "  { out: \"map_reduce_example\" }\n" +
                                    ")",
                            DocSection.DESCRIPTION,
                            "This operation outputs the results to a collection named map_reduce_example."
                    )).withPrimaryRule(null, ServerVersion.of(0, 4, 0))
                    , new EnvironmentElement("reIndex", "function", "reIndex()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.reIndex/",
                            DocSection.DESCRIPTION,
                            "The db.collection.reIndex() drops all indexes on a collection and recreates them. This operation may be expensive for collections that have a large amount of data and/or a large number of indexes.",
                            DocSection.DESCRIPTION,
                            "Call this method, which takes no arguments, on a collection object. For example:",
                            DocSection.EXAMPLE,
                            "db.collection.reIndex()"
                    ))
                    , new EnvironmentElement("replaceOne", "function", "replaceOne(filter, replacement, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.replaceOne/",
                            DocSection.DESCRIPTION,
                            "Replaces a single document within the collection based on the filter.",
                            DocSection.DESCRIPTION,
                            "The following operation replaces a single document where name: \"Central Perk Cafe\":",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.restaurant.replaceOne(\n" +
                                    "    { \"name\" : \"Central Perk Cafe\" },\n" +
                                    "    { \"name\" : \"Central Pork Cafe\", \"Borough\" : \"Manhattan\" }\n" +
                                    "  );\n" +
                                    "} catch (e){\n" +
                                    "  print(e);\n" +
                                    "}",
                            DocSection.DESCRIPTION,
                            "The following operation attempts to replace the document with name : \"Pizza Rat's Pizzaria\", with upsert : true:",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.restaurant.replaceOne(\n" +
                                    "    { \"name\" : \"Pizza Rat's Pizzaria\" },\n" +
                                    "    { \"_id\": 4, \"name\" : \"Pizza Rat's Pizzaria\", \"Borough\" : \"Manhattan\", \"violations\" : 8 },\n" +
                                    "    { upsert: true }\n" +
                                    "  );\n" +
                                    "} catch (e){\n" +
                                    "  print(e);\n" +
                                    "}"
                    ))
                    , new EnvironmentElement("remove", "function", "remove(query, { justOne?, writeConcern?, collation? }?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.remove/",
                            DocSection.DESCRIPTION,
                            "Removes documents from a collection.",
                            DocSection.DESCRIPTION,
                            "To remove all documents in a collection, call the remove method with an empty query document {}. The following operation deletes all documents from the bios collection:",
                            DocSection.EXAMPLE,
                            "db.bios.remove( { } )",
                            DocSection.DESCRIPTION,
                            "The following operation removes all the documents from the collection products where qty is greater than 20:",
                            DocSection.EXAMPLE,
                            "db.products.remove( { qty: { $gt: 20 } } )"
                    ))
                    , new EnvironmentElement("renameCollection", "function", "renameCollection(target, dropTarget?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.renameCollection/",
                            DocSection.DESCRIPTION,
                            "Renames a collection.",
                            DocSection.DESCRIPTION,
                            "Call the db.collection.renameCollection() method on a collection object. For example:",
                            DocSection.EXAMPLE,
                            "db.rrecord.renameCollection(\"record\")",
                            DocSection.DESCRIPTION,
                            "This operation will rename the rrecord collection to record. If the target name (i.e. record) is the name of an existing collection, then the operation will fail."
                    ))
                    , new EnvironmentElement("save", "function", "save(document, { writeConcern? }?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.save/",
                            DocSection.DESCRIPTION,
                            "Updates an existing document or inserts a new document, depending on its document parameter.",
                            DocSection.DESCRIPTION,
                            "In the following example, save() method performs an insert since the document passed to the method does not contain the _id field:",
                            DocSection.EXAMPLE,
                            "db.products.save( { item: \"book\", qty: 40 } )",
                            DocSection.DESCRIPTION,
                            "In the following example, save() performs an update with upsert:true since the document contains an _id field:",
                            DocSection.EXAMPLE,
                            "db.products.save( { _id: 100, item: \"water\", qty: 30 } )"
                    )).withDialects(new ShellDialect[]{ShellDialect.MONGO})
                    , new EnvironmentElement("stats", "function", "stats(scale?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.stats/",
                            DocSection.DESCRIPTION,
                            "Returns statistics about the collection.",
                            DocSection.DESCRIPTION,
                            "The following operation returns stats on the restaurants collection:",
                            DocSection.EXAMPLE,
                            "db.restaurants.stats()",
                            DocSection.DESCRIPTION,
                            "The following operation changes the scale of data from bytes to kilobytes by specifying a scale of 1024:",
                            DocSection.EXAMPLE,
                            "db.restaurants.stats( { scale : 1024 } )"
                    ))
                    , new EnvironmentElement("storageSize", "function", "storageSize()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.storageSize/",
                            DocSection.DESCRIPTION,
                            "The total amount of storage allocated to this collection for document storage."
                    ))
                    , new EnvironmentElement("totalSize", "function", "totalSize()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.totalSize/",
                            DocSection.DESCRIPTION,
                            "The total size in bytes of the data in the collection plus the size of every indexes on the collection."
                    ))
                    , new EnvironmentElement("totalIndexSize", "function", "totalIndexSize()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.totalIndexSize/",
                            DocSection.DESCRIPTION,
                            "The total size of all indexes for the collection. "
                    ))
                    , new EnvironmentElement("update", "function", "update(query, update, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.update/",
                            DocSection.DESCRIPTION,
                            "Modifies an existing document or documents in a collection.",
                            DocSection.DESCRIPTION,
                            "The following operation uses the $inc operator to increment the stock field; and the $set operator to replace the value of the item field, the publisher field in the info embedded document, the tags field, and the second element in the ratings array.",
                            DocSection.EXAMPLE,
                            "db.books.update(\n" +
                                    "  { _id: 1 },\n" +
                                    "  {\n" +
                                    "    $inc: { stock: 5 },\n" +
                                    "    $set: {\n" +
                                    "      item: \"ABC123\",\n" +
                                    "      \"info.publisher\": \"2222\",\n" +
                                    "      tags: [ \"software\" ],\n" +
                                    "      \"ratings.1\": { by: \"xyz\", rating: 3 }\n" +
                                    "    }\n" +
                                    "  }\n" +
                                    ")",
                            DocSection.DESCRIPTION,
                            "The following operation uses the $unset operator to remove the tags field:",
                            DocSection.EXAMPLE,
                            "db.books.update( { _id: 1 }, { $unset: { tags: 1 } } )"
                    ))
                    , new EnvironmentElement("updateOne", "function", "updateOne(filter, update, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.updateOne/",
                            DocSection.DESCRIPTION,
                            "Updates a single document within the collection based on the filter.",
                            DocSection.DESCRIPTION,
                            "The following operation updates a single document where name: \"Central Perk Cafe\" with the violations field:",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.restaurant.updateOne(\n" +
                                    "    { \"name\" : \"Central Perk Cafe\" },\n" +
                                    "    { $set: { \"violations\" : 3 } }\n" +
                                    "  );\n" +
                                    "} catch (e) {\n" +
                                    "  print(e);\n" +
                                    "}",
                            DocSection.DESCRIPTION,
                            "The following operation attempts to update the document with name : \"Pizza Rat's Pizzaria\", while upsert: true :",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.restaurant.updateOne(\n" +
                                    "    { \"name\" : \"Pizza Rat's Pizzaria\" },\n" +
                                    "    { $set: {\"_id\" : 4, \"violations\" : 7, \"borough\" : \"Manhattan\" } },\n" +
                                    "    { upsert: true }\n" +
                                    "  );\n" +
                                    "} catch (e) {\n" +
                                    "  print(e);\n" +
                                    "}"
                    ))
                    , new EnvironmentElement("updateMany", "function", "updateMany(filter, update, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.updateMany/",
                            DocSection.DESCRIPTION,
                            "Updates multiple documents within the collection based on the filter.",
                            DocSection.DESCRIPTION,
                            "The following operation updates all documents where violations are greater than 4 and $set a flag for review:",
                            DocSection.EXAMPLE,
                            "try {\n" +
                                    "  db.restaurant.updateMany(\n" +
                                    "    { violations: { $gt: 4 } },\n" +
                                    "    { $set: { \"Review\" : true } }\n" +
                                    "  );\n" +
                                    "} catch (e) {\n" +
                                    "  print(e);\n" +
                                    "}"
                    ))
                    , new EnvironmentElement("validate", "function", "validate(documents?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.validate/",
                            DocSection.DESCRIPTION,
                            "Validates a collection.",
                            DocSection.DESCRIPTION,
                            "The method scans a collection’s data structures for correctness and returns a single document that describes the relationship between the logical collection and the physical representation of the data.",
                            DocSection.DESCRIPTION,
                            "The db.collection.validate() method has the following syntax:",
                            DocSection.DESCRIPTION,
                            "db.collection.validate({\n" +
                                    "   full: <boolean>,    // Optional\n" +
                                    "   repair: <boolean>    // Optional, added in MongoDB 5.0\n" +
                                    "})"
                    )).withPrimaryRule(null, ServerVersion.of(0, 4, 0))
                    , new EnvironmentElement("getPlanCache", "function", "getPlanCache()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.getPlanCache/",
                            DocSection.DESCRIPTION,
                            "Returns an interface to access the query plan cache for a collection. The interface provides methods to view and clear the query plan cache."
                    )).withPrimaryRule(null, ServerVersion.of(0, 3, 1))
                    , new EnvironmentElement("initializeOrderedBulkOp", "function", "initializeOrderedBulkOp()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.initializeOrderedBulkOp/",
                            DocSection.DESCRIPTION,
                            "Initializes and returns a new Bulk() operations builder for a collection. The builder constructs an ordered list of write operations that MongoDB executes in bulk.",
                            DocSection.DESCRIPTION,
                            "The following initializes a Bulk() operations builder on the users collection, adds a series of write operations, and executes the operations:",
                            DocSection.EXAMPLE,
                            "var bulk = db.users.initializeOrderedBulkOp();\n" +
                                    "bulk.insert( { user: \"abc123\", status: \"A\", points: 0 } );\n" +
                                    "bulk.insert( { user: \"ijk123\", status: \"A\", points: 0 } );\n" +
                                    "bulk.insert( { user: \"mop123\", status: \"P\", points: 0 } );\n" +
                                    "bulk.find( { status: \"D\" } ).remove();\n" +
                                    "bulk.find( { status: \"P\" } ).update( { $set: { comment: \"Pending\" } } );\n" +
                                    "bulk.execute();"
                    )).withPrimaryRule(null, ServerVersion.of(0, 2, 2))
                    , new EnvironmentElement("initializeUnorderedBulkOp", "function", "initializeUnorderedBulkOp()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.initializeUnorderedBulkOp/",
                            DocSection.DESCRIPTION,
                            "Initializes and returns a new Bulk() operations builder for a collection. The builder constructs an unordered list of write operations that MongoDB executes in bulk.",
                            DocSection.DESCRIPTION,
                            "The following initializes a Bulk() operations builder and adds a series of insert operations to add multiple documents:",
                            DocSection.EXAMPLE,
                            "var bulk = db.users.initializeUnorderedBulkOp();\n" +
                                    "bulk.insert( { user: \"abc123\", status: \"A\", points: 0 } );\n" +
                                    "bulk.insert( { user: \"ijk123\", status: \"A\", points: 0 } );\n" +
                                    "bulk.insert( { user: \"mop123\", status: \"P\", points: 0 } );\n" +
                                    "bulk.execute();"
                    )).withPrimaryRule(null, ServerVersion.of(0, 2, 2))
                    , new EnvironmentElement("watch", "function", "watch(pipeline?, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "db.collection.watch/",
                            DocSection.DESCRIPTION,
                            "For replica sets and sharded clusters only\n" +
                                    "Opens a change stream cursor on the collection.\n"
                    ))))
            .put("query-cursor", ImmutableList.of(
                    new EnvironmentElement("_addSpecial", "function", "_addSpecial(name, value)"),
                    new EnvironmentElement("addOption", "function", "addOption(flag)"),
                    new EnvironmentElement("batchSize", "function", "batchSize(size)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.batchSize/",
                            DocSection.DESCRIPTION,
                            "Specifies the number of documents to return in each batch of the response from the MongoDB instance. In most cases, modifying the batch size will not affect the user or the application, as the MongoDB Shell and most drivers return results as if MongoDB returned a single batch.",
                            DocSection.DESCRIPTION,
                            "The following example sets the batch size for the results of a query (i.e. find()) to 10. The batchSize() method does not change the output in the MongoDB Shell, which, by default, iterates over the first 20 documents.",
                            DocSection.EXAMPLE,
                            "db.inventory.find().batchSize(10)"
                    )).withPrimaryRule(null, ServerVersion.of(0, 7, 7)),
                    new EnvironmentElement("close", "function", "close()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.close/",
                            DocSection.DESCRIPTION,
                            "Instructs the server to close a cursor and free associated server resources.",
                            DocSection.DESCRIPTION,
                            "The server will automatically close cursors that have no remaining results, as well as cursors that have been idle for a period of time and lack the cursor.noCursorTimeout() option."
                    )),
                    new EnvironmentElement("collation", "function", "collation(<collation document>)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.collation/",
                            DocSection.DESCRIPTION,
                            "Specifies the collation for the cursor returned by the db.collection.find(). To use, append to the db.collection.find().",
                            DocSection.DESCRIPTION,
                            "The following operation specifies a query filter of 'x: \"a\"'. The operation also includes a collation option with 'locale: \"en_US\"' (US English locale) and 'strength: 1' (compare base characters only; i.e. ignore case and diacritics):",
                            DocSection.EXAMPLE,
                            "db.foo.find( { x: \"a\" } ).collation( {\n" +
                                    "  locale: \"en_US\",\n" +
                                    "  strength: 1\n" +
                                    "} )"
                    )).withPrimaryRule(ServerVersion.of(3, 4, 0), null),
                    new EnvironmentElement("comment", "function", "comment(comment)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.comment/",
                            DocSection.DESCRIPTION,
                            "Adds a comment field to the query.",
                            DocSection.DESCRIPTION,
                            "The following operation attaches a comment to a query on the restaurants collection:",
                            DocSection.EXAMPLE,
                            "db.restaurants.find(\n" +
                                    "  { \"borough\" : \"Manhattan\" }\n" +
                                    ").comment( \"Find all Manhattan restaurants\" )"
                    )),
                    new EnvironmentElement("count", "function", "count(applySkipLimit?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.count/",
                            DocSection.DESCRIPTION,
                            "Counts the number of documents referenced by a cursor.",
                            DocSection.DESCRIPTION,
                            "The following operation counts the number of all documents in the orders collection:",
                            DocSection.EXAMPLE,
                            "db.orders.find().count()",
                            DocSection.DESCRIPTION,
                            "The following operation counts the number of the documents in the orders collection with the field ord_dt greater than new Date('01/01/2012') taking into account the effect of the limit(5):",
                            DocSection.EXAMPLE,
                            "db.orders.find({\n" +
                                    "  ord_dt: { $gt: new Date('01/01/2012') }\n" +
                                    "}).limit(5).count(true)"
                    )),
                    new EnvironmentElement("explain", "function", "explain(verbosity?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.explain/",
                            DocSection.DESCRIPTION,
                            "Provides information on the query plan for the db.collection.find() method.",
                            DocSection.DESCRIPTION,
                            "The following example runs cursor.explain() in “executionStats” verbosity mode to return the query planning and execution information for the specified db.collection.find() operation:",
                            DocSection.EXAMPLE,
                            "db.products.find(\n" +
                                    "  { quantity: { $gt: 50 }, category: \"apparel\" }\n" +
                                    ").explain(\"executionStats\")"
                    )),
                    new EnvironmentElement("forEach", "function", "forEach(function)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.forEach/",
                            DocSection.DESCRIPTION,
                            "Iterates the cursor to apply a JavaScript function to each document from the cursor.",
                            DocSection.DESCRIPTION,
                            "The following example invokes the forEach() method on the cursor returned by find() to print the name of each user in the collection:",
                            DocSection.EXAMPLE,
                            "db.users.find().forEach(function(myDoc) {\n" +
                                    "print( \"user: \" + myDoc.name );\n" +
                                    "});"
                    )),
                    new EnvironmentElement("hasNext", "function", "hasNext()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.hasNext/",
                            DocSection.DESCRIPTION,
                            "cursor.hasNext() returns true if the cursor returned by the db.collection.find() query can iterate further to return more documents."
                    )),
                    new EnvironmentElement("hint", "function", "hint(index)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.hint/",
                            DocSection.DESCRIPTION,
                            "Call this method on a query to override MongoDB’s default index selection and query optimization process.",
                            DocSection.DESCRIPTION,
                            "The following example returns all documents in the collection named users using the index on the age field.",
                            DocSection.EXAMPLE,
                            "db.users.find().hint( { age: 1 } )",
                            DocSection.DESCRIPTION,
                            "You can also specify the index using the index name:",
                            DocSection.EXAMPLE,
                            "db.users.find().hint( \"age_1\" )"
                    )),
                    new EnvironmentElement("itcount", "function", "itcount()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.itcount/",
                            DocSection.DESCRIPTION,
                            "Counts the number of documents remaining in a cursor."
                    )),
                    new EnvironmentElement("limit", "function", "limit(maxNumDocuments)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.limit/",
                            DocSection.DESCRIPTION,
                            "Use the limit() method on a cursor to specify the maximum number of documents the cursor will return.",
                            DocSection.DESCRIPTION,
                            "Use limit() to maximize performance and prevent MongoDB from returning more results than required for processing."
                    ))
                    , new EnvironmentElement("map", "function", "map(function)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.map/",
                            DocSection.DESCRIPTION,
                            "Applies function to each document visited by the cursor and collects the return values from successive application into an array.",
                            DocSection.EXAMPLE,
                            "db.users.find().map(function(u) {\n" +
                                    "  return u.name;\n" +
                                    "});"
                    ))
                    , new EnvironmentElement("maxScan", "function", "maxScan(maxScan)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.maxScan/",
                            DocSection.DESCRIPTION,
                            "Removed in MongoDB 4.2",
                            DocSection.DESCRIPTION,
                            "Specifies a maximum number of documents or index keys the query plan will scan. Once the limit is reached, the query terminates execution and returns the current batch of results.",
                            DocSection.DESCRIPTION,
                            "Assuming this query were answered with a collection scan, the following limits the number of documents to scan to 5:",
                            DocSection.EXAMPLE,
                            "db.collection.find({\n" +
                                    "  \"status\" : \"OK\"\n" +
                                    "}).maxScan(5)"
                    )).withDialects(new ShellDialect[]{ShellDialect.MONGO})
                    .withSecondaryRule(ServerVersion.of(4, 2, 0), null)
                    , new EnvironmentElement("maxTimeMS", "function", "maxTimeMS(timeLimit)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.maxTimeMS/",
                            DocSection.DESCRIPTION,
                            "Specifies a cumulative time limit in milliseconds for processing operations on a cursor.",
                            DocSection.DESCRIPTION,
                            "The following query specifies a time limit of 50 milliseconds:",
                            DocSection.EXAMPLE,
                            "db.collection.find({\n" +
                                    "  description: /August [0-9]+, 1969/\n" +
                                    "}).maxTimeMS(50)"
                    ))
                    , new EnvironmentElement("maxAwaitTimeMS", "function", "maxAwaitTimeMS(timeLimit)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.maxAwaitTimeMS/",
                            DocSection.DESCRIPTION,
                            "Specifies the maximum time for the server to wait for new documents that match a tailable cursor query on a capped collection.",
                            DocSection.DESCRIPTION,
                            "The following example Queries the capped sales collection to find agent Mary Kay's weekly sales totals::",
                            DocSection.EXAMPLE,
                            "db.sales.find(\n" +
                                    "   { agent: \"Mary Kay\" },\n" +
                                    "   { _id: 0, agent: 1, weeklyTotal: 1}\n" +
                                    ").tailable({ \n" +
                                    "awaitData: true \n" +
                                    "}).maxAwaitTimeMS(1000)"
                    )).withPrimaryRule(null, ServerVersion.of(0, 4, 0))
                    , new EnvironmentElement("max", "function", "max(<index bounds>)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.max/",
                            DocSection.DESCRIPTION,
                            "Specifies the exclusive upper bound for a specific index in order to constrain the results of find(). max() provides a way to specify an upper bound on compound key indexes.",
                            DocSection.DESCRIPTION,
                            "Using the ordering of { item: 1, type: 1 } index, max() limits the query to the documents that are below the bound of item equal to apple and type equal to jonagold:",
                            DocSection.EXAMPLE,
                            "db.products.find().max({\n" +
                                    "  item: 'apple', type: 'jonagold'\n" +
                                    "}).hint({\n" +
                                    "  item: 1, type: 1\n" +
                                    "})"
                    ))
                    , new EnvironmentElement("min", "function", "min(<index bounds>)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.min/",
                            DocSection.DESCRIPTION,
                            "Specifies the inclusive lower bound for a specific index in order to constrain the results of find(). min() provides a way to specify lower bounds on compound key indexes.",
                            DocSection.DESCRIPTION,
                            "Using the ordering of the { item: 1, type: 1 } index, min() limits the query to the documents that are at or above the index key bound of item equal to apple and type equal to jonagold, as in the following:",
                            DocSection.EXAMPLE,
                            "db.products.find().min({\n" +
                                    "  item: 'apple', type: 'jonagold'\n" +
                                    "}).hint({\n" +
                                    "  item: 1, type: 1\n" +
                                    "})"
                    ))
                    , new EnvironmentElement("next", "function", "next()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.next/",
                            DocSection.DESCRIPTION,
                            "The next document in the cursor returned by the db.collection.find() method."
                    ))
                    , new EnvironmentElement("noCursorTimeout", "function", "noCursorTimeout()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.noCursorTimeout/",
                            DocSection.DESCRIPTION,
                            "Instructs the server to avoid closing a cursor automatically after a period of inactivity."
                    ))
                    , new EnvironmentElement("objsLeftInBatch", "function", "objsLeftInBatch()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.objsLeftInBatch/",
                            DocSection.DESCRIPTION,
                            "cursor.objsLeftInBatch() returns the number of documents remaining in the current batch."
                    ))
                    , new EnvironmentElement("readConcern", "function", "readConcern(level)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.readConcern/",
                            DocSection.DESCRIPTION,
                            "Specify a read concern for the db.collection.find() method."
                    ))
                    , new EnvironmentElement("readPref", "function", "readPref(mode, tagSet?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.readPref/",
                            DocSection.DESCRIPTION,
                            "Append readPref() to a cursor to control how the client routes the query to members of the replica set.",
                            DocSection.DESCRIPTION,
                            "NOTE\n" +
                                    "  You must apply readPref() to the cursor before retrieving any documents from the database."
                    ))
                    , new EnvironmentElement("returnKey", "function", "returnKey()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.returnKey/",
                            DocSection.DESCRIPTION,
                            "Modifies the cursor to return index keys rather than the documents."
                    ))
                    , new EnvironmentElement("showDiskLoc", "function", "showDiskLoc()")
                    , new EnvironmentElement("showRecordId", "function", "showRecordId()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.showRecordId/",
                            DocSection.DESCRIPTION,
                            "Modifies the output of a query by adding a field $recordId to matching documents. $recordId is the internal key which uniquely identifies a document in a collection.",
                            DocSection.DESCRIPTION,
                            "The following operation appends the showRecordId() method to the db.collection.find() method in order to include storage engine record information in the matching documents:",
                            DocSection.EXAMPLE,
                            "db.collection.find(\n" +
                                    "  { a: 1 }\n" +
                                    ").showRecordId()"
                    ))
                    , new EnvironmentElement("size", "function", "size()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.size/",
                            DocSection.DESCRIPTION,
                            "A count of the number of documents that match the db.collection.find() query after applying any cursor.skip() and cursor.limit() methods."
                    ))
                    , new EnvironmentElement("skip", "function", "skip(numDocumentsToSkip)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.skip/",
                            DocSection.DESCRIPTION,
                            "Call the cursor.skip() method on a cursor to control where MongoDB begins returning results.",
                            DocSection.DESCRIPTION,
                            "NOTE\n" +
                                    "  You must apply cursor.skip() to the cursor before retrieving any documents from the database."
                    ))
                    , new EnvironmentElement("snapshot", "function", "snapshot()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.snapshot/",
                            DocSection.DESCRIPTION,
                            "Append the snapshot() method to a cursor to toggle the “snapshot” mode.",
                            DocSection.DESCRIPTION,
                            "This ensures that the query will not return a document multiple times, even if intervening write operations result in a move of the document  due to the growth in document size."
                    ))
                    , new EnvironmentElement("sort", "function", "sort(sort)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.sort/",
                            DocSection.DESCRIPTION,
                            "Specifies the order in which the query returns matching documents.",
                            DocSection.DESCRIPTION,
                            "The following query specifies a sort on the amount field in descending order.",
                            DocSection.EXAMPLE,
                            "db.orders.find().sort({ amount: -1 })",
                            DocSection.DESCRIPTION,
                            "The following query specifies the sort order using the fields from an embedded document item. The query sorts first by the category field in ascending order, and then within each category, by the type field in ascending order.",
                            DocSection.EXAMPLE,
                            "db.orders.find().sort(\n" +
                                    "  { \"item.category\": 1, \"item.type\": 1 }\n" +
                                    ")"
                    ))
                    , new EnvironmentElement("tailable", "function", "tailable(isAwaitData)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.tailable/",
                            DocSection.DESCRIPTION,
                            "Marks the cursor as tailable. A tailable cursor performs a collection scan over a capped collection. It remains open even after reaching the end of the collection. Applications can continue to iterate the tailable cursor as new data is inserted into the collection.",
                            DocSection.DESCRIPTION,
                            "For use against a capped collection only. Using tailable against a non-capped collection will return an error."
                    ))
                    , new EnvironmentElement("toArray", "function", "toArray()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.toArray/",
                            DocSection.DESCRIPTION,
                            "The toArray() method returns an array that contains all the documents from a cursor.",
                            DocSection.DESCRIPTION,
                            "The method iterates completely the cursor, loading all the documents into RAM and exhausting the cursor."
                    ))
                    , new EnvironmentElement("allowPartialResults", "function", "allowPartialResults()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.allowPartialResults/",
                            DocSection.DESCRIPTION,
                            "When used with db.collection.find() operations against a sharded collection, returns partial results, rather than an error, if one or more queried shards are unavailable."
                    ))
                    , new EnvironmentElement("allowDiskUse", "function", "allowDiskUse()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.allowDiskUse/",
                            DocSection.DESCRIPTION,
                            "allowDiskUse() is used to either allow or prohibit writing temporary files on disk when a pipeline stage exceeds the 100 megabyte limit.",
                            DocSection.DESCRIPTION,
                            "Starting in MongoDB 6.0, operations that require greater than 100 megabytes of memory automatically write data to temporary files by default.",
                            DocSection.DESCRIPTION,
                            "allowDiskUse() has the following form:",
                            DocSection.EXAMPLE,
                            "db.collection.find(<match>)\n" +
                                    "     .sort(<sort>)\n" +
                                    "     .allowDiskUse()"
                    )).withDialects(new ShellDialect[]{ShellDialect.MONGOSH})
            ))
            .put("command-cursor", ImmutableList.of(
                    new EnvironmentElement("close", "function", "close()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.close/",
                            DocSection.DESCRIPTION,
                            "Instructs the server to close a cursor and free associated server resources.",
                            DocSection.DESCRIPTION,
                            "The server will automatically close cursors that have no remaining results, as well as cursors that have been idle for a period of time and lack the cursor.noCursorTimeout() option."
                    ))
                    , new EnvironmentElement("forEach", "function", "forEach(function)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.forEach/",
                            DocSection.DESCRIPTION,
                            "Iterates the cursor to apply a JavaScript function to each document from the cursor.",
                            DocSection.DESCRIPTION,
                            "The following example invokes the forEach() method on the cursor returned by find() to print the name of each user in the collection:",
                            DocSection.EXAMPLE,
                            "db.users.find().forEach(function(myDoc) {\n" +
                                    "print( \"user: \" + myDoc.name );\n" +
                                    "});"
                    ))
                    , new EnvironmentElement("hasNext", "function", "hasNext()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.hasNext/",
                            DocSection.DESCRIPTION,
                            "cursor.hasNext() returns true if the cursor returned by the db.collection.find() query can iterate further to return more documents."
                    ))
                    , new EnvironmentElement("itcount", "function", "itcount()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.itcount/",
                            DocSection.DESCRIPTION,
                            "Counts the number of documents remaining in a cursor."
                    ))
                    , new EnvironmentElement("next", "function", "next()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.next/",
                            DocSection.DESCRIPTION,
                            "The next document in the cursor returned by the db.collection.find() method."
                    ))
                    , new EnvironmentElement("objsLeftInBatch", "function", "objsLeftInBatch()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.objsLeftInBatch/",
                            DocSection.DESCRIPTION,
                            "cursor.objsLeftInBatch() returns the number of documents remaining in the current batch."
                    ))
                    , new EnvironmentElement("toArray", "function", "toArray()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.toArray/",
                            DocSection.DESCRIPTION,
                            "The toArray() method returns an array that contains all the documents from a cursor.",
                            DocSection.DESCRIPTION,
                            "The method iterates completely the cursor, loading all the documents into RAM and exhausting the cursor."
                    ))
            ))
            .put("prettyable", ImmutableList.of(
                    new EnvironmentElement("pretty", "function", "pretty()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "cursor.pretty/",
                            DocSection.DESCRIPTION,
                            "Configures the cursor to display results in an easy-to-read format."
                    ))))
            .put("database", MongoOperators.HELP_ENTRIES)
            .put("planCache", ImmutableList.of(
                    new EnvironmentElement("help", "function", "help()")
                            .withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
                    new EnvironmentElement("listQueryShapes", "function", "listQueryShapes()")
                            .withDialects(new ShellDialect[]{ShellDialect.MONGO})
                            .withSecondaryRule(ServerVersion.of(4, 4, 0), null),
                    new EnvironmentElement("getPlansByQuery", "function", "getPlansByQuery(query, projection?, sort?)")
                            .withDialects(new ShellDialect[]{ShellDialect.MONGO})
                            .withSecondaryRule(ServerVersion.of(4, 4, 0), null),
                    new EnvironmentElement("clearPlansByQuery", "function", "clearPlansByQuery(query, projection?, sort?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
                    new EnvironmentElement("clear", "function", "clear()")
                            .withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
                    new EnvironmentElement("list", "function", "list(<pipeline>)")
                            .withPrimaryRule(ServerVersion.of(4, 4, 0), ServerVersion.of(0, 3, 1))
            ))
            .put("bulk", ImmutableList.of(
                    new EnvironmentElement("insert", "function", "insert(document)")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("find", "function", "find(query)")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("execute", "function", "execute(writeConcern?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("getOperations", "function", "getOperations()")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("tojson", "function", "tojson()")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("toString", "function", "toString()")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2))
            ))
            .put("bulk_find", ImmutableList.of(
                    new EnvironmentElement("collation", "function", "collation(document)")
                            .withPrimaryRule(ServerVersion.of(3, 4, 0), ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("removeOne", "function", "removeOne()")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("remove", "function", "remove()")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("replaceOne", "function", "replaceOne(document)")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("updateOne", "function", "updateOne(update)")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("update", "function", "update(update)")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2)),
                    new EnvironmentElement("upsert", "function", "upsert()")
                            .withPrimaryRule(null, ServerVersion.of(0, 2, 2))
            ))
            .put("bulk_find_upsert", ImmutableList.of(
                    new EnvironmentElement("update", "function", "update(update)"),
                    new EnvironmentElement("updateOne", "function", "updateOne(update)"),
                    new EnvironmentElement("replaceOne", "function", "replaceOne(document)")
            ))
            .put("root.rs", ImmutableList.of(
                    new EnvironmentElement("add", "function", "add(host, arbiterOnly?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("addArb", "function", "addArb(host)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("conf", "function", "conf()")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("freeze", "function", "freeze(seconds)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("help", "function", "help()"),
                    new EnvironmentElement("initiate", "function", "initiate(configuration?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("printReplicationInfo", "function", "printReplicationInfo()")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("printSlaveReplicationInfo", "function", "printSlaveReplicationInfo()")
                            .withPrimaryRule(ServerVersion.of(0, 5, 0), null)
                            .withSecondaryRule(ServerVersion.of(4, 4, 1), null)
                            .withDialects(new ShellDialect[]{ShellDialect.MONGO}),
                    new EnvironmentElement("printSecondaryReplicationInfo", "function", "printSecondaryReplicationInfo()")
                            .withPrimaryRule(ServerVersion.of(4, 4, 1), null),
                    new EnvironmentElement("reconfig", "function", "reconfig(configuration, force?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("reconfigForPSASet", "function", "reconfigForPSASet( memberIndex, config, options?)")
                            .withPrimaryRule(ServerVersion.of(5, 0, 0), null),
                    new EnvironmentElement("remove", "function", "remove(hostname)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("slaveOk", "function", "slaveOk()"),
                    new EnvironmentElement("status", "function", "status()")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("stepDown", "function", "stepDown(stepDownSecs?, secondaryCatchUpPeriodSecs?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("syncFrom", "function", "syncFrom(host)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0))
            ))
            .put("root.sh", ImmutableList.of(
                    new EnvironmentElement("_adminCommand", "function", "_adminCommand(command, checkMongos)"),
                    new EnvironmentElement("balancerCollectionStatus", "function", "balancerCollectionStatus(namespace)")
                            .withPrimaryRule(ServerVersion.of(4, 4, 0), ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("getBalancerLockDetails", "function", "getBalancerLockDetails()"),
                    new EnvironmentElement("getShardedDataDistribution", "function", "getShardedDataDistribution()", buildDocument(
                            DocBase.STAGE_REFERENCE.getUrl() + "shardedDataDistribution/",
                            DocSection.DESCRIPTION,
                            "Runs the $shardedDataDistribution aggregation stage and returns a cursor for the result"))
                            .withDialects(new ShellDialect[]{ShellDialect.MONGOSH})
                            .withPrimaryRule(null, ServerVersion.of(1, 6, 0)),
                    new EnvironmentElement("_checkFullName", "function", "_checkFullName(namespace)"),
                    new EnvironmentElement("_checkMongos", "function", "_checkMongos()"),
                    new EnvironmentElement("_lastMigration", "function", "_lastMigration(namespace)"),
                    new EnvironmentElement("addShard", "function", "addShard(host)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("addShardTag", "function", "addShardTag(shard, tag)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("addShardToZone", "function", "addShardToZone(shard, zone)")
                            .withPrimaryRule(ServerVersion.of(3, 4, 0), ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("addTagRange", "function", "addTagRange(namespace, min, max, tag)")
                            .withPrimaryRule(ServerVersion.of(3, 4, 0), ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("enableAutoSplit", "function", "enableAutoSplit()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "enableAutoSplit/",
                            DocSection.DESCRIPTION,
                            "Enables the autosplit flag in the config.settings collection. When auto-splitting is enabled for a sharded cluster, MongoDB automatically splits chunks based on the shard key values the chunk represents to keep the chunks from growing too large.",
                            DocSection.DESCRIPTION,
                            "You can only run sh.enableAutoSplit() from a mongosh session that is connected to a mongos instance."))
                            .withDialects(new ShellDialect[]{ShellDialect.MONGOSH})
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("disableAutoSplit", "function", "disableAutoSplit()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "disableAutoSplit/",
                            DocSection.DESCRIPTION,
                            "Disables the autosplit flag in the config.settings collection. When auto-splitting is enabled for a sharded cluster, MongoDB automatically splits chunks based on the shard key values the chunk represents to keep the chunks from growing too large.",
                            DocSection.DESCRIPTION,
                            "You can only run sh.disableAutoSplit() from a mongosh session that is connected to a mongos instance."))
                            .withDialects(new ShellDialect[]{ShellDialect.MONGOSH})
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("updateZoneKeyRange", "function", "updateZoneKeyRange(namespace, min, max, zone)")
                            .withPrimaryRule(ServerVersion.of(3, 4, 0), ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("removeTagRange", "function", "removeTagRange(namespace, min, max, tag)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("removeRangeFromZone", "function", "removeRangeFromZone(namespace, min, max)")
                            .withPrimaryRule(ServerVersion.of(3, 4, 0), ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("disableBalancing", "function", "disableBalancing(namespace)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("reshardCollection", "function", "reshardCollection(namespace, key, unique?, options?)", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "reshardCollection/",
                            DocSection.DESCRIPTION,
                            "This method changes the shard key for a collection and changes the distribution of your data."))
                            .withPrimaryRule(ServerVersion.of(5, 0, 0), ServerVersion.of(0, 14, 0)),
                    new EnvironmentElement("enableBalancing", "function", "enableBalancing(namespace)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("enableSharding", "function", "enableSharding(database)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("getBalancerHost", "function", "getBalancerHost()"),
                    new EnvironmentElement("getBalancerState", "function", "getBalancerState()")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("help", "function", "help()"),
                    new EnvironmentElement("isBalancerRunning", "function", "isBalancerRunning()")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("moveChunk", "function", "moveChunk(namespace, query, destination)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("removeShardTag", "function", "removeShardTag(shard, tag)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("removeShardFromZone", "function", "removeShardFromZone(shard, zone)")
                            .withPrimaryRule(ServerVersion.of(3, 4, 0), ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("setBalancerState", "function", "setBalancerState(state)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("shardCollection", "function", "shardCollection(namespace, key, unique?, options?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("splitAt", "function", "splitAt(namespace, query)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("splitFind", "function", "splitFind(namespace, query)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("startBalancer", "function", "startBalancer(timeout?, interval?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("status", "function", "status(verbose?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("stopBalancer", "function", "stopBalancer(timeout, interval)")
                            .withPrimaryRule(null, ServerVersion.of(0, 5, 0)),
                    new EnvironmentElement("waitForBalancer", "function", "waitForBalancer(wait?, timeout, interval)"),
                    new EnvironmentElement("waitForBalancerOff", "function", "waitForBalancerOff(timeout, interval)"),
                    new EnvironmentElement("waitForDLock", "function", "waitForDLock(lockname, wait?, timeout, interval)"),
                    new EnvironmentElement("waitForPingChange", "function", "waitForPingChange(activePings, timeout, interval)")
            ))
            .put("connection", ImmutableList.of(
                    new EnvironmentElement("getDB", "function", "getDB(database)"),
                    new EnvironmentElement("getDBNames", "function", "getDBNames()")
                            .withPrimaryRule(null, ServerVersion.of(0, 13, 1)),
                    new EnvironmentElement("getDBs", "function", "getDBs()")
                            .withPrimaryRule(null, ServerVersion.of(0, 13, 1)),
                    new EnvironmentElement("getReadPrefMode", "function", "getReadPrefMode()"),
                    new EnvironmentElement("getReadPrefTagSet", "function", "getReadPrefTagSet()"),
                    new EnvironmentElement("setReadPref", "function", "setReadPref(mode, tagSet?)")
                            .withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
                    new EnvironmentElement("setReadConcern", "function", "setReadConcern(level)")
                            .withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
                    new EnvironmentElement("getReadConcern", "function", "getReadConcern()")
                            .withPrimaryRule(null, ServerVersion.of(0, 3, 1)),
                    new EnvironmentElement("setWriteConcern", "function", "setWriteConcern()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "Mongo.setWriteConcern/",
                            DocSection.DESCRIPTION, "Sets the write concern for the Mongo() connection object.",
                            DocSection.DESCRIPTION,
                            "The command takes the following form:",
                            DocSection.EXAMPLE,
                            "db.getMongo().setWriteConcern({" +
                                    "   w: <value>,\n" +
                                    "   j: <boolean>,\n" +
                                    "   wtimeout: <number>\n" +
                                    "})")).withPrimaryRule(null, ServerVersion.of(0, 14, 0)),
                    new EnvironmentElement("getWriteConcern", "function", "getWriteConcern()", buildDocument(
                            DocBase.METHOD_REFERENCE.getUrl() + "Mongo.getWriteConcern/",
                            DocSection.DESCRIPTION,
                            "Returns the current write concern for the Mongo() connection object.\n")
                    ).withPrimaryRule(null, ServerVersion.of(0, 14, 0)),
                    new EnvironmentElement("setSlaveOk", "function", "setSlaveOk()")
            ))
            .put("operators", MongoOperators.operators)
            .put("hashtags", MongoOperators.hashtagSuggestions)
            .build();
}
