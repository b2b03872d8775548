package t3.utils.completion;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import t3.utils.DocBase;
import t3.utils.EnvironmentElement;
import t3.utils.ShellDialect;
import t3.utils.connman.version.ServerVersion;
import t3.utils.docs.markup.DocSection;

public class MongoOperators {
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
