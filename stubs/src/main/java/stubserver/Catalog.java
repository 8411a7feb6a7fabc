/*
 * Stands in for the backend API (Link API v2) of the Belsaro SDK: this file loads the stand-in's
 * data from the class path (items.json, customizations.json, form-templates.json) and answers the
 * read-only parts of the API from it: item search (GET items), suggestions (GET items/suggestions),
 * the SDK config per flow (GET customizations/{id}) and form templates (GET form-templates/{id}).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalog {

    /** Keys whose string value is an image URL; a relative one ("logos/x.png") is served by the stub. */
    private static final Set<String> IMAGE_KEYS = Set.of("logo_url", "image_url", "square_logo_url", "previewImage");
    private static final List<String> KINDS = List.of("employer", "payroll", "gig", "benefits");

    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final JsonObject customizations;
    private final JsonObject templates;

    private Catalog(JsonObject itemsFile, JsonObject customizations, JsonObject templates) {
        for (JsonElement e : itemsFile.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            items.put(item.get("id").getAsString(), item);
        }
        this.customizations = customizations;
        this.templates = templates.getAsJsonObject("templates");
    }

    static Catalog load() {
        return new Catalog(resource("items.json"), resource("customizations.json"), resource("form-templates.json"));
    }

    private static JsonObject resource(String name) {
        try (InputStream in = Catalog.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) throw new IllegalStateException("stub data file missing from the class path: stubserver/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- items ------------------------------------------------------------------------------

    JsonObject item(String id) {
        return id == null ? null : items.get(id);
    }

    /** The stand-in-only part of an item (never sent to the SDK). */
    static JsonObject stub(JsonObject item) {
        JsonObject s = item.getAsJsonObject("stub");
        return s == null ? new JsonObject() : s;
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int popularity(JsonObject item) {
        JsonElement p = stub(item).get("popularity");
        return p == null ? 0 : p.getAsInt();
    }

    /** An item that can't be connected at all: no integration, no grouping, not a redirect or unsupported item. */
    private static boolean missingIntegration(JsonObject item) {
        return !flag(item, "has_integration") && !flag(item, "is_grouping")
                && "supported".equals(str(item, "status")) && !flag(stub(item), "form_item");
    }

    /** GET items. Every filter is optional; params holds the raw query values. */
    JsonObject searchItems(Map<String, String> params, String baseUrl) {
        List<String> idIn = csv(params.get("id_in"));
        List<String> idNotIn = csv(params.get("id_not_in"));
        List<String> kinds = csv(params.get("kind_in"));
        List<String> mapping = csv(params.get("mapping_status"));
        String grouping = blankToNull(params.get("grouping"));
        String q = blankToNull(params.get("q"));
        boolean supportsDds = "true".equalsIgnoreCase(params.get("supports_dds"));
        boolean includeHidden = "true".equalsIgnoreCase(params.get("include_hidden"));
        boolean includeMissing = "true".equalsIgnoreCase(params.get("include_missing_integration"));
        boolean onlyNotGrouping = "true".equalsIgnoreCase(params.get("only_not_grouping"));
        boolean includeGroupingOnly = "true".equalsIgnoreCase(params.get("include_grouping_only_link_items"));
        int limit = parseInt(params.get("limit"), 1000);
        PayDistribution.Config pd = PayDistribution.parseOrNull(params.get("dds_config"));
        String needle = q == null ? null : q.toLowerCase(Locale.ROOT);

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items.values()) {
            String id = str(item, "id");
            JsonObject s = stub(item);
            boolean named = !idIn.isEmpty();
            if (named && !idIn.contains(id)) continue;
            if (idNotIn.contains(id)) continue;
            if (grouping != null && !grouping.equals(str(s, "grouping"))) continue;
            if (!named && grouping == null && flag(s, "grouping_only") && !includeGroupingOnly) continue;
            if (!named && flag(s, "hidden") && !includeHidden) continue;
            if (!named && missingIntegration(item) && !includeMissing) continue;
            if (onlyNotGrouping && flag(item, "is_grouping")) continue;
            // A form item has no kind: named by id, the kind filter leaves it in.
            if (!kinds.isEmpty() && !kinds.contains(str(item, "kind")) && !(named && flag(s, "form_item"))) continue;
            if (!mapping.isEmpty() && !mapping.contains(str(s, "mapping_status"))) continue;
            if (supportsDds && !PayDistribution.supported(item)) continue;
            if (needle != null && !matches(item, needle)) continue;
            found.add(item);
        }
        if (!idIn.isEmpty()) {
            found.sort(Comparator.comparingInt(i -> idIn.indexOf(str(i, "id"))));
        } else {
            Comparator<JsonObject> order = Comparator.comparingInt(i -> -popularity(i));
            if (needle != null) {
                order = Comparator.<JsonObject>comparingInt(
                        i -> str(i, "name").toLowerCase(Locale.ROOT).startsWith(needle) ? 0 : 1).thenComparing(order);
            }
            found.sort(order.thenComparing(i -> str(i, "name")));
        }
        JsonArray results = new JsonArray();
        found.stream().limit(Math.max(limit, 0)).forEach(i -> results.add(publicItem(i, pd, baseUrl)));
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        out.add("results", results);
        return out;
    }

    private static boolean matches(JsonObject item, String needle) {
        String longName = str(item, "long_name");
        return str(item, "name").toLowerCase(Locale.ROOT).contains(needle)
                || (longName != null && longName.toLowerCase(Locale.ROOT).contains(needle));
    }

    /** GET items/suggestions: per-kind lists and popular items from the catalogue, minus the user's own items. */
    JsonObject suggestions(Map<String, String> params, List<String> userItemIds, String baseUrl) {
        List<String> idNotIn = new ArrayList<>(csv(params.get("id_not_in")));
        idNotIn.addAll(userItemIds);
        List<String> kinds = csv(params.get("kind_in"));
        List<String> mapping = csv(params.get("mapping_status"));
        List<String> popularKinds = csv(params.get("popular_kind_in"));
        boolean supportsDds = "true".equalsIgnoreCase(params.get("supports_dds"));
        PayDistribution.Config pd = PayDistribution.parseOrNull(params.get("dds_config"));

        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject item : items.values()) {
            JsonObject s = stub(item);
            if (idNotIn.contains(str(item, "id")) || flag(s, "hidden") || flag(s, "grouping_only")) continue;
            if (missingIntegration(item) || str(item, "kind") == null) continue;
            if (!mapping.isEmpty() && !mapping.contains(str(s, "mapping_status"))) continue;
            if (supportsDds && !PayDistribution.supported(item)) continue;
            candidates.add(item);
        }
        candidates.sort(Comparator.comparingInt((JsonObject i) -> -popularity(i)).thenComparing(i -> str(i, "name")));

        JsonObject results = new JsonObject();
        for (String kind : KINDS) {
            JsonArray list = new JsonArray();
            if (kinds.isEmpty() || kinds.contains(kind)) {
                candidates.stream().filter(i -> kind.equals(str(i, "kind"))).limit(5)
                        .forEach(i -> list.add(publicItem(i, pd, baseUrl)));
            }
            results.add(kind, list);
        }
        if ("true".equalsIgnoreCase(params.get("include_popular"))) {
            JsonArray popular = new JsonArray();
            candidates.stream()
                    .filter(i -> "supported".equals(str(i, "status")))
                    .filter(i -> popularKinds.isEmpty() || popularKinds.contains(str(i, "kind")))
                    .limit(6).forEach(i -> popular.add(publicItem(i, pd, baseUrl)));
            results.add("popular", popular);
        } else {
            results.add("popular", JsonNull.INSTANCE);
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        // Lists leave out the user's items, so they are only global while the user has none.
        out.addProperty("global_suggestion", userItemIds.isEmpty());
        return out;
    }

    /** The item as the SDK reads it: without the stub part, with defaults and its pay-distribution compatibility. */
    JsonObject publicItem(JsonObject item, PayDistribution.Config pd, String baseUrl) {
        JsonObject out = item.deepCopy();
        out.remove("stub");
        if (!out.has("custom_behaviors")) out.add("custom_behaviors", new JsonArray());
        if (!out.has("custom_behavior_settings")) out.add("custom_behavior_settings", new JsonObject());
        if (!out.has("is_grouping")) out.addProperty("is_grouping", false);
        if (!out.has("hint_shown_in_search")) out.addProperty("hint_shown_in_search", false);
        out.add("dds_compatibility", PayDistribution.compatibility(item, pd));
        return (JsonObject) absoluteUrls(out, null, baseUrl);
    }

    // ---- customizations and templates -------------------------------------------------------

    /** The SDK config of a flow: the base config with the flow's entries merged over it; null for an unknown flow. */
    JsonObject customization(String flowId, String baseUrl) {
        JsonObject flows = customizations.getAsJsonObject("flows");
        if (!flows.has(flowId)) return null;
        JsonObject config = customizations.getAsJsonObject("base").deepCopy();
        merge(config, flows.getAsJsonObject(flowId));
        JsonObject out = new JsonObject();
        out.addProperty("key", flowId);
        out.add("body", absoluteUrls(config.get("body"), null, baseUrl));
        out.add("internal", config.get("internal"));
        return out;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    JsonObject template(String id) {
        return templates.has(id) ? templates.getAsJsonObject(id) : null;
    }

    /** GET form-templates/{id}: null for an unknown template or a version it does not have. */
    JsonObject templateResponse(String id, String version, String baseUrl) {
        JsonObject t = template(id);
        if (t == null || (version != null && !version.equals(str(t, "version")))) return null;
        JsonObject out = t.deepCopy();
        out.addProperty("id", id);
        return (JsonObject) absoluteUrls(out, null, baseUrl);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Prefixes the stub's base URL to relative image paths, wherever they stand in the tree. */
    private static JsonElement absoluteUrls(JsonElement e, String key, String baseUrl) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> child : e.getAsJsonObject().entrySet()) {
                child.setValue(absoluteUrls(child.getValue(), child.getKey(), baseUrl));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absoluteUrls(array.get(i), "enumImages".equals(key) ? "image_url" : null, baseUrl));
            }
        } else if (e.isJsonPrimitive() && key != null && IMAGE_KEYS.contains(key)) {
            String value = e.getAsString();
            if (value.startsWith("logos/")) return new JsonPrimitive(baseUrl + value);
        }
        return e;
    }

    static List<String> csv(String value) {
        if (value == null || value.isBlank()) return List.of();
        return Arrays.stream(value.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
    }

    private static String blankToNull(String s) {
        return s == null || s.isBlank() ? null : s;
    }

    static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
