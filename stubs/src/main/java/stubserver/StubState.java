/*
 * Stands in for the backend API (Link API v2) of the Belsaro SDK: this file holds the stand-in's
 * state (accounts of each token user, their user actions, pay distribution and user forms with
 * answers and uploaded files) and the rules that move it on. An account's connection moves one
 * step on each GET of the account: pending -> authenticating -> connected, or
 * awaiting_user_action (the item's MFA code, selection or new password) or error
 * (invalid_credentials, invalid_mfa). Its dds status moves awaiting_connection -> scanning ->
 * awaiting_confirmation (with suggested allocations), and after submit_dds/update_dds
 * updating -> success or error. Every method is synchronized: the HTTP server calls them from
 * several threads.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

final class StubState {

    /** An answer other than 2xx: the server sends status and body as they are. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }

        static ApiError detail(int status, String detail) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", detail);
            return new ApiError(status, body);
        }

        static ApiError field(String field, String message) {
            JsonObject body = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(message);
            body.add(field, list);
            return new ApiError(400, body);
        }
    }

    /** A 2xx answer: the status and the JSON body. */
    record Result(int status, JsonObject body) {
    }

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final long MAX_FILE_BYTES = 10L * 1000 * 1000;

    private static final class Account {
        String id, user, item, flow, employer, createdAt;
        Map<String, String> credentials = new LinkedHashMap<>();
        PayDistribution.Config ddsConfig;
        String connection = "pending", connectionError;
        String dds, ddsError, ddsOutcome, lastDdsRequest;
        JsonObject suggested;
        boolean wasConnected, actionPassed;
        String actionId, actionOutcome, lastActionId, lastActionAnswer;
    }

    private static final class Form {
        String id, user, account, template, version, status = "draft", createdAt, submittedAt;
        final JsonObject data = new JsonObject();
    }

    private final Catalog catalog;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> actionAccounts = new HashMap<>();
    private final Map<String, Form> forms = new LinkedHashMap<>();
    /** New passwords set through a new-password user action, by user and item. */
    private final Map<String, String> changedPasswords = new HashMap<>();

    StubState(Catalog catalog) {
        this.catalog = catalog;
    }

    // ---- accounts ---------------------------------------------------------------------------

    synchronized JsonObject listAccounts(String user, String queryUser, int limit) {
        if (queryUser != null && !queryUser.equals(user)) {
            throw ApiError.detail(403, "You can only list the accounts of your own user.");
        }
        JsonArray results = new JsonArray();
        accounts.values().stream().filter(a -> a.user.equals(user)).limit(Math.max(limit, 0))
                .forEach(a -> results.add(json(a)));
        JsonObject out = new JsonObject();
        out.addProperty("count", results.size());
        out.add("results", results);
        return out;
    }

    /** The item ids of the user's accounts. */
    synchronized List<String> itemsOf(String user) {
        return accounts.values().stream().filter(a -> a.user.equals(user)).map(a -> a.item).toList();
    }

    /** GET accounts/{id}: each poll moves the account one step on. */
    synchronized JsonObject pollAccount(String user, String id) {
        Account a = account(user, id);
        advance(a);
        return json(a);
    }

    synchronized Result createAccount(String user, JsonObject body) {
        String bodyUser = Catalog.str(body, "user");
        if (bodyUser != null && !bodyUser.equals(user)) {
            throw ApiError.detail(403, "The user of the account must be the user of the token.");
        }
        String itemId = Catalog.str(body, "item");
        JsonObject item = catalog.item(itemId);
        if (item == null) throw ApiError.field("item", "Unknown item \"" + itemId + "\".");
        boolean formItem = Catalog.flag(Catalog.stub(item), "form_item");
        if (!"supported".equals(Catalog.str(item, "status")) || Catalog.flag(item, "is_grouping")
                || (!Catalog.flag(item, "has_integration") && !formItem)) {
            throw ApiError.field("item", "The item \"" + itemId + "\" can't be connected.");
        }
        Map<String, String> credentials = credentials(body);
        String rawDds = Catalog.str(body, "dds_config");
        PayDistribution.Config dds = rawDds == null ? null : ddsConfig(rawDds);

        Account existing = accounts.values().stream()
                .filter(a -> a.user.equals(user) && a.item.equals(itemId)).findFirst().orElse(null);
        if (existing != null) {
            // A repeated POST (the client retries) returns the account it made before.
            if (!existing.credentials.equals(credentials) || !Objects.equals(existing.ddsConfig, dds)) {
                existing.credentials = credentials;
                if (dds != null) existing.ddsConfig = dds;
                restart(existing, dds != null);
            }
            return new Result(200, json(existing));
        }
        Account a = new Account();
        a.id = newId("acc");
        a.user = user;
        a.item = itemId;
        a.flow = Catalog.str(body, "flow");
        a.employer = Catalog.str(body, "employer");
        a.createdAt = now();
        a.credentials = credentials;
        a.ddsConfig = dds;
        a.dds = dds == null ? null : "awaiting_connection";
        accounts.put(a.id, a);
        return new Result(201, json(a));
    }

    synchronized JsonObject updateAccount(String user, String id, JsonObject body) {
        Account a = account(user, id);
        String itemId = Catalog.str(body, "item");
        if (itemId != null && !itemId.equals(a.item)) {
            throw ApiError.field("item", "The item of an account can't be changed.");
        }
        Map<String, String> credentials = credentials(body);
        String rawDds = Catalog.str(body, "dds_config");
        PayDistribution.Config dds = rawDds == null ? null : ddsConfig(rawDds);
        if (a.credentials.equals(credentials) && inProgress(a)) return json(a);
        a.credentials = credentials;
        if (dds != null) a.ddsConfig = dds;
        if (Catalog.str(body, "flow") != null) a.flow = Catalog.str(body, "flow");
        restart(a, dds != null);
        return json(a);
    }

    synchronized JsonObject reauthenticate(String user, String id, JsonObject body) {
        Account a = account(user, id);
        String rawDds = Catalog.str(body, "dds_config");
        PayDistribution.Config dds = rawDds == null ? null : ddsConfig(rawDds);
        if (inProgress(a)) return json(a);
        if (dds != null) a.ddsConfig = dds;
        restart(a, dds != null);
        return json(a);
    }

    synchronized void deleteAccount(String user, String id) {
        Account a = account(user, id);
        accounts.remove(a.id);
        actionAccounts.values().removeIf(a.id::equals);
        forms.values().removeIf(f -> f.account.equals(a.id));
    }

    synchronized JsonObject submitUserAction(String user, String actionId, JsonObject body) {
        String accountId = actionAccounts.get(actionId);
        Account a = accountId == null ? null : accounts.get(accountId);
        if (a == null || !a.user.equals(user)) throw ApiError.detail(404, "Not found.");
        JsonObject action = Catalog.stub(catalog.item(a.item)).getAsJsonObject("user_action");
        String type = Catalog.str(action, "type");
        String key = switch (type) {
            case "mfa" -> "mfa_token";
            case "selection" -> "value";
            default -> "new_password";
        };
        String answer = Catalog.str(body, key);
        if (!actionId.equals(a.actionId)) {
            // A retried POST of the answer already taken gets the same account back.
            if (actionId.equals(a.lastActionId) && Objects.equals(answer, a.lastActionAnswer)) return json(a);
            throw ApiError.detail(400, "This user action is no longer pending.");
        }
        if (answer == null || answer.isEmpty()) throw ApiError.field(key, "This field is required.");
        boolean right;
        if (type.equals("new-password")) {
            JsonElement min = action.get("min_length");
            right = answer.length() >= (min == null ? 8 : min.getAsInt()) && answer.matches(".*\\d.*")
                    && !answer.equals(a.credentials.get("password"));
            if (right) {
                changedPasswords.put(a.user + "|" + a.item, answer);
                a.credentials.put("password", answer);
            }
        } else {
            right = action.getAsJsonArray("answers").contains(new com.google.gson.JsonPrimitive(answer));
        }
        a.lastActionId = actionId;
        a.lastActionAnswer = answer;
        a.actionId = null;
        a.actionPassed = right;
        a.actionOutcome = right ? "ok" : "invalid_mfa";
        a.connection = "authenticating";
        return json(a);
    }

    synchronized JsonObject submitDds(String user, String id, JsonObject body) {
        Account a = account(user, id);
        JsonElement update = body.get("dds_update");
        if (update == null || !update.isJsonObject()) throw ApiError.field("dds_update", "This field is required.");
        JsonObject u = update.getAsJsonObject();
        PayDistribution.Config config = ddsConfig(Catalog.str(u, "dds_config"));
        JsonArray allocations = u.has("allocations") && u.get("allocations").isJsonArray() ? u.getAsJsonArray("allocations") : null;
        JsonArray cards = u.has("cards") && u.get("cards").isJsonArray() ? u.getAsJsonArray("cards") : null;
        return applyDds(a, config, allocations, cards, body.toString());
    }

    synchronized JsonObject updateDds(String user, String id, JsonObject body) {
        Account a = account(user, id);
        PayDistribution.Config config = ddsConfig(Catalog.str(body, "dds_config"));
        return applyDds(a, config, null, null, body.toString());
    }

    private JsonObject applyDds(Account a, PayDistribution.Config config, JsonArray allocations, JsonArray cards, String request) {
        if (!"connected".equals(a.connection)) throw ApiError.detail(400, "The account is not connected.");
        // A retried POST while the first one is being applied changes nothing.
        if ("updating".equals(a.dds) && request.equals(a.lastDdsRequest)) return json(a);
        a.ddsConfig = config;
        a.dds = "updating";
        a.ddsError = null;
        a.suggested = null;
        a.ddsOutcome = PayDistribution.check(catalog.item(a.item), config, allocations, cards);
        a.lastDdsRequest = request;
        return json(a);
    }

    // ---- the state machine ------------------------------------------------------------------

    private void advance(Account a) {
        JsonObject item = catalog.item(a.item);
        if (Catalog.flag(Catalog.stub(item), "form_item")) return; // connects when a form is submitted
        switch (a.connection) {
            case "pending" -> a.connection = "authenticating";
            case "authenticating" -> {
                if (a.actionOutcome != null) {
                    String outcome = a.actionOutcome;
                    a.actionOutcome = null;
                    if (outcome.equals("ok")) connect(a, item);
                    else fail(a, outcome);
                } else if (!credentialsMatch(a, item)) {
                    fail(a, "invalid_credentials");
                } else if (needsUserAction(a, item)) {
                    a.connection = "awaiting_user_action";
                    a.actionId = newId("ua");
                    actionAccounts.put(a.actionId, a.id);
                } else {
                    connect(a, item);
                }
            }
            case "connected" -> {
                if ("scanning".equals(a.dds)) {
                    a.dds = "awaiting_confirmation";
                    a.suggested = PayDistribution.suggested(item, a.ddsConfig);
                } else if ("updating".equals(a.dds)) {
                    a.dds = a.ddsOutcome == null ? "success" : "error";
                    a.ddsError = a.ddsOutcome;
                }
            }
            default -> {
            }
        }
    }

    private void connect(Account a, JsonObject item) {
        a.connection = "connected";
        a.connectionError = null;
        a.wasConnected = true;
        if ("awaiting_connection".equals(a.dds)) {
            if (PayDistribution.supported(item)) {
                a.dds = "scanning";
            } else {
                a.dds = "error";
                a.ddsError = PayDistribution.NOT_SUPPORTED;
            }
        }
    }

    private void fail(Account a, String code) {
        a.connection = "error";
        // An account that was connected before is asked to sign in again.
        a.connectionError = a.wasConnected ? "auth_required" : code;
        if ("awaiting_connection".equals(a.dds)) a.dds = "idle";
    }

    private void restart(Account a, boolean withDds) {
        a.connection = "pending";
        a.connectionError = null;
        a.actionPassed = false;
        a.actionId = null;
        a.actionOutcome = null;
        if (withDds) {
            a.dds = "awaiting_connection";
            a.ddsError = null;
            a.suggested = null;
        }
    }

    private static boolean inProgress(Account a) {
        return List.of("pending", "authenticating").contains(a.connection);
    }

    private boolean needsUserAction(Account a, JsonObject item) {
        JsonObject action = Catalog.stub(item).getAsJsonObject("user_action");
        if (action == null || a.actionPassed) return false;
        // Once the password was changed, the provider no longer asks for a new one.
        return !("new-password".equals(Catalog.str(action, "type")) && changedPasswords.containsKey(a.user + "|" + a.item));
    }

    private boolean credentialsMatch(Account a, JsonObject item) {
        JsonArray known = Catalog.stub(item).getAsJsonArray("test_credentials");
        if (known == null) return false;
        String changed = changedPasswords.get(a.user + "|" + a.item);
        for (JsonElement e : known) {
            boolean all = true;
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                String expected = field.getKey().equals("password") && changed != null ? changed : field.getValue().getAsString();
                all &= expected.equals(a.credentials.get(field.getKey()));
            }
            if (all && !e.getAsJsonObject().isEmpty()) return true;
        }
        return false;
    }

    private JsonObject json(Account a) {
        JsonObject item = catalog.item(a.item);
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("user", a.user);
        o.addProperty("item", a.item);
        o.addProperty("flow", a.flow);
        o.addProperty("employer", a.employer);
        o.addProperty("created_at", a.createdAt);
        JsonObject connection = new JsonObject();
        connection.addProperty("status", a.connection);
        connection.addProperty("error_code", a.connectionError);
        o.add("connection", connection);
        JsonObject dds = new JsonObject();
        dds.addProperty("status", a.dds == null ? "idle" : a.dds);
        dds.addProperty("error_code", a.ddsError);
        if (a.suggested != null) dds.add("suggested", a.suggested);
        o.add("dds", dds);
        o.addProperty("was_connected", a.wasConnected);
        int submitted = 0, files = 0;
        for (Form f : forms.values()) {
            if (!f.account.equals(a.id) || !f.status.equals("submitted")) continue;
            submitted++;
            for (Map.Entry<String, JsonElement> e : f.data.entrySet()) {
                if (e.getValue().isJsonArray()) files += e.getValue().getAsJsonArray().size();
            }
        }
        JsonObject formCounts = new JsonObject();
        formCounts.addProperty("available_count", submitted);
        formCounts.addProperty("files_count", files);
        JsonObject availability = new JsonObject();
        availability.add("forms", formCounts);
        o.add("availability", availability);
        JsonArray actions = new JsonArray();
        if (a.actionId != null) {
            JsonObject spec = Catalog.stub(item).getAsJsonObject("user_action");
            JsonObject action = new JsonObject();
            action.addProperty("id", a.actionId);
            action.addProperty("type", Catalog.str(spec, "type"));
            String data = spec.getAsJsonObject("data").toString().replace("$item", Catalog.str(item, "name"));
            action.add("data", com.google.gson.JsonParser.parseString(data));
            actions.add(action);
        }
        o.add("user_actions", actions);
        return o;
    }

    // ---- identities -------------------------------------------------------------------------

    /** GET identities: the employment of the user's connected accounts, from the catalogue. */
    synchronized JsonObject identities(String user, int minMonths) {
        JsonArray results = new JsonArray();
        List<LocalDate[]> spans = new ArrayList<>();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        boolean anyConnected = false;
        for (Account a : accounts.values()) {
            if (!a.user.equals(user) || !"connected".equals(a.connection)) continue;
            anyConnected = true;
            JsonObject item = catalog.item(a.item);
            JsonObject employment = Catalog.stub(item).getAsJsonObject("employment");
            // A payroll provider account counts the employment of the employer it was made for.
            if (employment == null && catalog.item(a.employer) != null) {
                item = catalog.item(a.employer);
                employment = Catalog.stub(item).getAsJsonObject("employment");
            }
            // An account without employment data has an identity without a label or dates.
            String hire = employment == null ? null : Catalog.str(employment, "hire_date");
            String end = employment == null ? null : Catalog.str(employment, "termination_date");
            JsonObject identity = new JsonObject();
            identity.addProperty("id", "idn_" + a.id);
            identity.addProperty("account", a.id);
            identity.addProperty("employment_history_label", employment == null ? null : Catalog.str(employment, "title") + " at " + Catalog.str(item, "name"));
            identity.addProperty("hire_date", hire);
            identity.addProperty("termination_date", end);
            results.add(identity);
            if (hire != null) spans.add(new LocalDate[]{LocalDate.parse(hire), end == null ? today : LocalDate.parse(end)});
        }
        long months = monthsCovered(spans);
        JsonObject summary = new JsonObject();
        summary.addProperty("employment_length", lengthLabel(months));
        summary.addProperty("meets_minimum_requirement", !spans.isEmpty() && months >= minMonths);
        summary.addProperty("insufficient_data", anyConnected && spans.isEmpty());
        JsonObject out = new JsonObject();
        out.add("summary", summary);
        out.add("results", results);
        return out;
    }

    /** Whole months covered by the spans, overlaps counted once. */
    private static long monthsCovered(List<LocalDate[]> spans) {
        spans.sort((x, y) -> x[0].compareTo(y[0]));
        long days = 0;
        LocalDate start = null, end = null;
        for (LocalDate[] s : spans) {
            if (end == null || s[0].isAfter(end)) {
                if (end != null) days += ChronoUnit.DAYS.between(start, end);
                start = s[0];
                end = s[1];
            } else if (s[1].isAfter(end)) {
                end = s[1];
            }
        }
        if (end != null) days += ChronoUnit.DAYS.between(start, end);
        return (long) Math.floor(days / 30.4375);
    }

    private static String lengthLabel(long months) {
        long years = months / 12, rest = months % 12;
        String y = years == 1 ? "1 year" : years + " years";
        String m = rest == 1 ? "1 month" : rest + " months";
        if (years == 0) return m;
        return rest == 0 ? y : y + " " + m;
    }

    // ---- user forms -------------------------------------------------------------------------

    synchronized JsonObject listForms(String user, String accountId) {
        JsonArray results = new JsonArray();
        forms.values().stream().filter(f -> f.user.equals(user) && f.account.equals(accountId))
                .forEach(f -> results.add(json(f)));
        JsonObject out = new JsonObject();
        out.add("results", results);
        return out;
    }

    synchronized Result createForm(String user, JsonObject body) {
        String accountId = Catalog.str(body, "account");
        Account a = accountId == null ? null : accounts.get(accountId);
        if (a == null || !a.user.equals(user)) throw ApiError.field("account", "Unknown account \"" + accountId + "\".");
        String templateId = Catalog.str(body, "form_template");
        JsonObject template = templateId == null ? null : catalog.template(templateId);
        if (template == null) throw ApiError.field("form_template", "Unknown form template \"" + templateId + "\".");
        for (Form f : forms.values()) {
            // A repeated POST gets the draft it made before.
            if (f.account.equals(accountId) && f.template.equals(templateId) && f.status.equals("draft")) {
                return new Result(200, json(f));
            }
        }
        Form f = new Form();
        f.id = newId("form");
        f.user = user;
        f.account = accountId;
        f.template = templateId;
        f.version = Catalog.str(template, "version");
        f.createdAt = now();
        forms.put(f.id, f);
        return new Result(201, json(f));
    }

    synchronized void answerForm(String user, String formId, JsonObject answers) {
        Form f = draft(user, formId);
        JsonObject properties = properties(catalog.template(f.template));
        for (Map.Entry<String, JsonElement> e : answers.entrySet()) {
            JsonObject property = properties.getAsJsonObject(e.getKey());
            if (property == null || !"string".equals(Catalog.str(property, "type"))) {
                throw ApiError.field(e.getKey(), "Unknown field.");
            }
            String value = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            JsonArray choices = property.getAsJsonArray("enum");
            if (!value.isEmpty() && choices != null && !choices.contains(new com.google.gson.JsonPrimitive(value))) {
                throw ApiError.field(e.getKey(), "\"" + value + "\" is not a valid choice.");
            }
            if (value.isEmpty()) f.data.remove(e.getKey());
            else f.data.addProperty(e.getKey(), value);
        }
    }

    synchronized JsonObject uploadFile(String user, String formId, String field, String fileName, String contentType, byte[] content) {
        Form f = draft(user, formId);
        JsonObject property = field == null ? null : properties(catalog.template(f.template)).getAsJsonObject(field);
        if (property == null || !"array".equals(Catalog.str(property, "type"))) {
            throw ApiError.field("field", "\"" + field + "\" is not a file field of this form.");
        }
        if (fileName == null) throw ApiError.field("file", "No file was sent.");
        if (content.length > MAX_FILE_BYTES) throw ApiError.field("file", "The file is larger than 10 MB.");
        JsonArray files = f.data.has(field) ? f.data.getAsJsonArray(field) : new JsonArray();
        String checksum = sha256(content);
        for (JsonElement e : files) {
            // The client retries POSTs: the same file again is kept once.
            JsonObject file = e.getAsJsonObject();
            if (fileName.equals(Catalog.str(file, "file_name")) && checksum.equals(Catalog.str(file, "sha256"))) return json(f);
        }
        JsonElement max = property.get("maxItems");
        if (max != null && files.size() >= max.getAsInt()) {
            throw ApiError.field("file", "This field takes at most " + max.getAsInt() + " files.");
        }
        JsonObject file = new JsonObject();
        file.addProperty("user_document", newId("doc"));
        file.addProperty("file_name", fileName);
        file.addProperty("size", content.length);
        file.addProperty("content_type", contentType);
        file.addProperty("sha256", checksum);
        file.addProperty("status", "available");
        file.addProperty("created_at", now());
        files.add(file);
        f.data.add(field, files);
        return json(f);
    }

    synchronized void deleteFiles(String user, String formId, String fileId) {
        // All the files of a submitted form can go too (the user removes their uploaded documents).
        Form f = fileId == null ? form(user, formId) : draft(user, formId);
        boolean found = false;
        for (Map.Entry<String, JsonElement> e : f.data.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            JsonArray files = e.getValue().getAsJsonArray();
            for (int i = files.size() - 1; i >= 0; i--) {
                if (fileId == null || fileId.equals(Catalog.str(files.get(i).getAsJsonObject(), "user_document"))) {
                    files.remove(i);
                    found = true;
                }
            }
        }
        if (fileId != null && !found) throw ApiError.detail(404, "Not found.");
    }

    synchronized void submitForm(String user, String formId) {
        Form f = form(user, formId);
        if (f.status.equals("submitted")) return; // a retried submit
        JsonObject template = catalog.template(f.template);
        JsonObject schema = template.getAsJsonObject("json_schema");
        JsonObject properties = properties(template);
        List<String> required = new ArrayList<>(strings(schema.getAsJsonArray("required")));
        JsonObject dependencies = schema.getAsJsonObject("dependencies");
        if (dependencies != null) {
            // A oneOf branch applies when the answer is one of its enum values.
            for (Map.Entry<String, JsonElement> d : dependencies.entrySet()) {
                String answer = Catalog.str(f.data, d.getKey());
                JsonArray oneOf = d.getValue().getAsJsonObject().getAsJsonArray("oneOf");
                if (answer == null || oneOf == null) continue;
                for (JsonElement branch : oneOf) {
                    JsonObject own = branch.getAsJsonObject().getAsJsonObject("properties").getAsJsonObject(d.getKey());
                    if (own != null && own.has("enum") && own.getAsJsonArray("enum").contains(new com.google.gson.JsonPrimitive(answer))) {
                        required.addAll(strings(branch.getAsJsonObject().getAsJsonArray("required")));
                    }
                }
            }
        }
        JsonObject errors = new JsonObject();
        for (Map.Entry<String, JsonElement> p : properties.entrySet()) {
            JsonObject property = p.getValue().getAsJsonObject();
            JsonElement value = f.data.get(p.getKey());
            if ("array".equals(Catalog.str(property, "type"))) {
                int count = value == null ? 0 : value.getAsJsonArray().size();
                int min = property.has("minItems") ? property.get("minItems").getAsInt() : (required.contains(p.getKey()) ? 1 : 0);
                if (count < min) errors.add(p.getKey(), message("Add at least " + min + (min == 1 ? " file." : " files.")));
            } else if (required.contains(p.getKey()) && value == null) {
                errors.add(p.getKey(), message("This field is required."));
            }
        }
        if (!errors.isEmpty()) throw new ApiError(400, errors);
        f.status = "submitted";
        f.submittedAt = now();
        Account a = accounts.get(f.account);
        JsonObject item = a == null ? null : catalog.item(a.item);
        if (item != null && Catalog.flag(Catalog.stub(item), "form_item")) connect(a, item);
    }

    private Form form(String user, String formId) {
        Form f = forms.get(formId);
        if (f == null || !f.user.equals(user)) throw ApiError.detail(404, "Not found.");
        return f;
    }

    private Form draft(String user, String formId) {
        Form f = form(user, formId);
        if (f.status.equals("submitted")) throw ApiError.detail(400, "The form is already submitted.");
        return f;
    }

    /** The template's properties, those of its dependency branches included. */
    private static JsonObject properties(JsonObject template) {
        JsonObject schema = template.getAsJsonObject("json_schema");
        JsonObject all = schema.getAsJsonObject("properties").deepCopy();
        JsonObject dependencies = schema.getAsJsonObject("dependencies");
        if (dependencies != null) {
            for (Map.Entry<String, JsonElement> d : dependencies.entrySet()) {
                JsonArray oneOf = d.getValue().getAsJsonObject().getAsJsonArray("oneOf");
                if (oneOf == null) continue;
                for (JsonElement branch : oneOf) {
                    for (Map.Entry<String, JsonElement> p : branch.getAsJsonObject().getAsJsonObject("properties").entrySet()) {
                        if (!all.has(p.getKey())) all.add(p.getKey(), p.getValue());
                    }
                }
            }
        }
        return all;
    }

    private static JsonObject json(Form f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("account", f.account);
        o.addProperty("template", f.template);
        o.addProperty("version", f.version);
        o.addProperty("status", f.status);
        o.add("data", f.data.deepCopy());
        o.addProperty("created_at", f.createdAt);
        o.addProperty("submitted_at", f.submittedAt);
        return o;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private Account account(String user, String id) {
        Account a = accounts.get(id);
        if (a == null || !a.user.equals(user)) throw ApiError.detail(404, "Not found.");
        return a;
    }

    private static Map<String, String> credentials(JsonObject body) {
        Map<String, String> out = new LinkedHashMap<>();
        JsonElement c = body.get("credentials");
        if (c != null && c.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) out.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return out;
    }

    static PayDistribution.Config ddsConfig(String raw) {
        List<String> errors = new ArrayList<>();
        PayDistribution.Config config = PayDistribution.parse(raw, errors);
        if (config == null) {
            JsonObject body = new JsonObject();
            JsonArray list = new JsonArray();
            errors.forEach(list::add);
            body.add("dds_config", list);
            throw new ApiError(400, body);
        }
        return config;
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) array.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static JsonArray message(String text) {
        JsonArray a = new JsonArray();
        a.add(text);
        return a;
    }

    private static String newId(String prefix) {
        return prefix + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(TIMESTAMP);
    }

    private static String sha256(byte[] content) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
