package t3.utils.completion;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import t3.utils.EnvironmentElement;

public class MongoOperators {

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
}
