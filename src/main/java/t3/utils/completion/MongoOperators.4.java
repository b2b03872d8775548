package t3.utils.completion;

import com.google.common.collect.ImmutableList;
import t3.utils.DocBase;
import t3.utils.EnvironmentElement;
import t3.utils.ShellDialect;
import t3.utils.connman.version.ServerVersion;
import t3.utils.docs.content.DocSection;

/**
 * Shell methods available on the db object, together with their help documentation.
 */
public class MongoOperators
{
    /**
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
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
             createDoc
             (
                 DocBase.METHOD_REFERENCE.getUrl() + "db.watch/",
                 DocSection.DESCRIPTION,
                 "For replica sets and sharded clusters only.\nOpens a change stream cursor for a database to report on all its non-system collections."
             )
         )
    );
}
