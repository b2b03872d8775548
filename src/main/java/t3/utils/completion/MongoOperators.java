package t3.utils.completion;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.bson.Document;

import t3.dataman.gui.query.aggregation.AggregationStage;
import t3.utils.EnvironmentElement;
import t3.utils.connman.version.ServerVersion;
import t3.utils.help.docs.DocSection;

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
      String nsdoc = (String) items[ii + 1];
      // The section type is stored as its toString() text, not as the enum.
      elements.add(new Document()
          .append("type", docSection.toString())
          .append("value", nsdoc));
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

}
