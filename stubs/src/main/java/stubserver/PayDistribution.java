/*
 * Stands in for the backend API (Link API v2) of the Belsaro SDK: this file holds the stand-in's
 * pay-distribution (direct deposit) rules. The SDK passes the host's dds_config string on unread;
 * its format is this stand-in's own (see stubs/README.md):
 *   {"bank_account": {"label", "routing_number" (9 digits), "account_number" (4-17 digits), "account_type"},
 *    "allocation": {"type": "percent" | "amount" | "entire", "value": "25"},
 *    "card": {"label", "last4" (4 digits)}}
 * with a bank_account, a card or both. From it and an item's "pay_distribution" data come the
 * item's compatibility, the account's suggested allocations and the outcome of submit_dds/update_dds.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class PayDistribution {

    /** Error code (also in the SDK config's internal.errors) for an allocation the item rejects. */
    static final String REJECTED = "allocation_rejected";
    /** Error code for a pay-distribution request on an item that does not support it. */
    static final String NOT_SUPPORTED = "pd_not_supported";
    /** Error code for a submit whose bank allocations were made but whose card was declined (a partial error). */
    static final String CARD_FAILED = "card_update_failed";
    /** The last 4 digits of the test card that card issuers decline. */
    static final String DECLINED_CARD = "0002";

    private PayDistribution() {
    }

    record Config(String bankLabel, String routingNumber, String accountNumber, String accountType,
                  String allocationType, BigDecimal value, String cardLabel, String cardLast4) {
        boolean hasBank() {
            return accountNumber != null;
        }

        boolean hasCard() {
            return cardLast4 != null;
        }
    }

    /** Parses a config; on failure adds the reasons to errors and returns null. */
    static Config parse(String raw, List<String> errors) {
        try {
            return parseFields(raw, errors);
        } catch (RuntimeException e) {
            // e.g. a nested object where a text was expected
            errors.add("The pay distribution config is malformed: " + e.getMessage());
            return null;
        }
    }

    private static Config parseFields(String raw, List<String> errors) {
        JsonObject o;
        try {
            JsonElement e = raw == null ? null : JsonParser.parseString(raw);
            if (e == null || !e.isJsonObject()) {
                errors.add("The pay distribution config must be a JSON object.");
                return null;
            }
            o = e.getAsJsonObject();
        } catch (RuntimeException ex) {
            errors.add("The pay distribution config is not valid JSON.");
            return null;
        }
        JsonObject bank = object(o, "bank_account", errors);
        JsonObject card = object(o, "card", errors);
        if (bank == null && card == null) {
            errors.add("The pay distribution config needs a bank_account or a card.");
            return null;
        }
        String label = null, routing = null, account = null, accountType = null, type = null;
        BigDecimal value = null;
        if (bank != null) {
            label = text(bank, "label", "New bank account");
            routing = text(bank, "routing_number", "");
            account = text(bank, "account_number", "");
            accountType = text(bank, "account_type", "checking");
            if (!routing.matches("\\d{9}")) errors.add("bank_account.routing_number must have 9 digits.");
            if (!account.matches("\\d{4,17}")) errors.add("bank_account.account_number must have 4 to 17 digits.");
            if (!List.of("checking", "savings").contains(accountType)) errors.add("bank_account.account_type must be checking or savings.");
            JsonObject allocation = object(o, "allocation", errors);
            if (allocation == null) {
                errors.add("allocation is required with a bank_account.");
            } else {
                type = text(allocation, "type", "");
                String v = text(allocation, "value", null);
                if (!List.of("percent", "amount", "entire").contains(type)) {
                    errors.add("allocation.type must be percent, amount or entire.");
                } else if (!type.equals("entire")) {
                    value = decimal(v);
                    if (value == null || value.signum() <= 0) {
                        errors.add("allocation.value must be a number above 0 for a " + type + " allocation.");
                    } else if (type.equals("percent") && value.compareTo(BigDecimal.valueOf(100)) > 0) {
                        errors.add("allocation.value can't be above 100 for a percent allocation.");
                    }
                }
            }
        }
        String cardLabel = null, last4 = null;
        if (card != null) {
            cardLabel = text(card, "label", "New card");
            last4 = text(card, "last4", "");
            if (!last4.matches("\\d{4}")) errors.add("card.last4 must have 4 digits.");
        }
        if (!errors.isEmpty()) return null;
        return new Config(label, routing, account, accountType, type, value, cardLabel, last4);
    }

    static Config parseOrNull(String raw) {
        return raw == null || raw.isBlank() ? null : parse(raw, new ArrayList<>());
    }

    private static JsonObject settings(JsonObject item) {
        JsonObject pd = Catalog.stub(item).getAsJsonObject("pay_distribution");
        return pd == null ? new JsonObject() : pd;
    }

    static boolean supported(JsonObject item) {
        return Catalog.flag(settings(item), "supported");
    }

    private static boolean allows(JsonObject item, String type) {
        JsonArray types = settings(item).getAsJsonArray("allocation_types");
        return types != null && types.contains(new com.google.gson.JsonPrimitive(type));
    }

    private static boolean cards(JsonObject item) {
        return Catalog.flag(settings(item), "cards");
    }

    private static BigDecimal limit(JsonObject item, String key) {
        JsonElement e = settings(item).get(key);
        return e == null ? null : e.getAsBigDecimal();
    }

    private static int maxAllocations(JsonObject item) {
        JsonElement e = settings(item).get("max_allocations");
        return e == null ? 1 : e.getAsInt();
    }

    /** The item's dds_compatibility: not_supported, incompatible_config for the given config, or empty. */
    static JsonArray compatibility(JsonObject item, Config config) {
        JsonArray out = new JsonArray();
        if (!supported(item)) {
            out.add("not_supported");
        } else if (config != null && ((config.hasBank() && !allows(item, config.allocationType()))
                || (config.hasCard() && !config.hasBank() && !cards(item)))) {
            out.add("incompatible_config");
        }
        return out;
    }

    /** The suggested allocations (SuggestedPayDistributionMapping) for a connected account. */
    static JsonObject suggested(JsonObject item, Config config) {
        JsonObject out = new JsonObject();
        boolean percent = allows(item, "percent");
        boolean amount = allows(item, "amount");
        out.addProperty("allow_changing_allocation_type", percent && amount);
        if (config.hasBank()) {
            String preferred = config.allocationType().equals("entire") ? (percent ? "percent" : "amount") : config.allocationType();
            if (percent && (amount || preferred.equals("percent"))) {
                out.add("suggested_percent_allocations", bankAllocations(item, config, "percent", preferred.equals("percent")));
            }
            if (amount && (percent || preferred.equals("amount"))) {
                out.add("suggested_amount_allocations", bankAllocations(item, config, "amount", preferred.equals("amount")));
            }
        }
        if (config.hasCard() && cards(item)) {
            JsonObject cardsOut = new JsonObject();
            cardsOut.addProperty("max_allocations", 1);
            // A card-only config on an item that allows "entire" gets the entire paycheck on the card.
            boolean entire = !config.hasBank() && allows(item, "entire");
            cardsOut.addProperty("is_entire", entire);
            if (entire) {
                JsonObject details = new JsonObject();
                details.addProperty("id", "new_card");
                details.addProperty("entire_label", "Entire paycheck");
                details.addProperty("allow_editing", false);
                cardsOut.add("entire_allocation_details", details);
            }
            JsonArray list = new JsonArray();
            JsonObject card = new JsonObject();
            card.addProperty("id", "new_card");
            card.add("display_details", display(config.cardLabel(), config.cardLast4(), "card", true, null, null));
            card.add("removal_details", removal(false, false, false));
            list.add(card);
            cardsOut.add("allocations", list);
            out.add("suggested_card_allocations", cardsOut);
        }
        return out;
    }

    private static JsonObject bankAllocations(JsonObject item, Config config, String units, boolean preferred) {
        boolean entire = config.allocationType().equals("entire");
        String max = units.equals("percent") ? text(limit(item, "max_percent"), "100") : text(limit(item, "max_amount"), "999999");
        JsonObject out = new JsonObject();
        out.addProperty("max_allocations", maxAllocations(item));
        out.addProperty("is_entire", entire);
        out.addProperty("precision", units.equals("percent") ? "1" : "0.01");
        out.addProperty("is_preferred", preferred);
        if (entire) {
            JsonObject details = new JsonObject();
            details.addProperty("id", "new_bank");
            details.addProperty("entire_label", "Entire paycheck");
            details.addProperty("allow_editing", allows(item, "percent") || allows(item, "amount"));
            out.add("entire_allocation_details", details);
        }
        JsonArray list = new JsonArray();
        JsonObject mine = new JsonObject();
        mine.addProperty("id", "new_bank");
        mine.add("display_details", display(config.bankLabel(), last4(config.accountNumber()), "direct_deposit", true,
                units.equals("percent") ? "%" : "USD", null));
        mine.add("removal_details", removal(false, false, false));
        String value = entire || !units.equals(config.allocationType()) ? null : config.value().toPlainString();
        mine.add("value_details", value(value, units.equals("percent") ? "1" : "0.01", max, entire, true, false, true));
        list.add(mine);
        JsonArray existing = settings(item).getAsJsonArray("existing");
        int n = 0;
        if (existing != null) {
            for (JsonElement e : existing) {
                JsonObject x = e.getAsJsonObject();
                JsonObject a = new JsonObject();
                a.addProperty("id", "existing_" + (++n));
                a.add("display_details", display(Catalog.str(x, "label"), Catalog.str(x, "number"), Catalog.str(x, "method"), false,
                        units.equals("percent") ? "%" : "USD", "Remainder"));
                // An entire-paycheck allocation replaces the accounts already paid.
                a.add("removal_details", removal(entire, true, entire));
                a.add("value_details", value(null, "0", max, !entire, true, false, false));
                list.add(a);
            }
        }
        out.add("allocations", list);
        return out;
    }

    private static JsonObject display(String label, String number, String method, boolean client, String units, String originalValue) {
        JsonObject o = new JsonObject();
        o.addProperty("destination_label", label);
        o.addProperty("destination_number", number == null ? "" : "••" + number);
        o.addProperty("method", method);
        o.addProperty("is_client", client);
        o.addProperty("is_new", client);
        o.addProperty("units", units);
        o.addProperty("original_value_label", originalValue);
        return o;
    }

    private static JsonObject removal(boolean removed, boolean canBeRemoved, boolean mustBeRemoved) {
        JsonObject o = new JsonObject();
        o.addProperty("is_removed", removed);
        o.addProperty("can_be_removed", canBeRemoved);
        o.addProperty("must_be_removed", mustBeRemoved);
        return o;
    }

    private static JsonObject value(String value, String min, String max, boolean remainder, boolean canBeRemainder,
                                    boolean mustBeRemainder, boolean editable) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("min_value", min);
        o.addProperty("max_value", max);
        o.addProperty("is_remainder", remainder);
        o.addProperty("can_be_remainder", canBeRemainder);
        o.addProperty("must_be_remainder", mustBeRemainder);
        o.addProperty("can_be_edited", editable);
        return o;
    }

    /**
     * Checks the allocations of a submit_dds (or, when allocations and cards are both null, the
     * config's own allocation) against the item's data. Returns null when accepted, else an error code.
     */
    static String check(JsonObject item, Config config, JsonArray allocations, JsonArray cardList) {
        if (!supported(item)) return NOT_SUPPORTED;
        if (allocations == null && cardList == null) {
            allocations = new JsonArray();
            if (config.hasBank()) {
                JsonObject own = new JsonObject();
                own.addProperty("id", "new_bank");
                own.addProperty("type", config.allocationType());
                own.addProperty("value", config.value() == null ? "" : config.value().toPlainString());
                allocations.add(own);
            }
            cardList = new JsonArray();
            if (config.hasCard()) cardList.add(new JsonObject());
        }
        if (cardList != null && !cardList.isEmpty() && !cards(item)) return REJECTED;
        // A declined card fails the card part; the bank part can still succeed.
        boolean declined = cardList != null && !cardList.isEmpty() && DECLINED_CARD.equals(config.cardLast4());
        if (allocations == null || allocations.isEmpty()) return declined ? REJECTED : null;
        if (allocations.size() > maxAllocations(item)) return REJECTED;
        BigDecimal percentSum = BigDecimal.ZERO;
        for (JsonElement e : allocations) {
            JsonObject a = e.getAsJsonObject();
            String type = Catalog.str(a, "type");
            if ("entire".equals(type) && !allows(item, "entire")) return REJECTED;
            if (!"percent".equals(type) && !"amount".equals(type)) continue;
            // The SDK sends "remainder" for the allocation that takes what the others leave.
            if ("remainder".equals(Catalog.str(a, "value")) && allows(item, type)) continue;
            BigDecimal v = decimal(Catalog.str(a, "value"));
            if (!allows(item, type) || v == null || v.signum() <= 0) return REJECTED;
            BigDecimal max = limit(item, type.equals("percent") ? "max_percent" : "max_amount");
            if (max != null && v.compareTo(max) > 0) return REJECTED;
            if (type.equals("percent")) percentSum = percentSum.add(v);
        }
        return percentSum.compareTo(BigDecimal.valueOf(100)) > 0 ? REJECTED : declined ? CARD_FAILED : null;
    }

    // ---- small helpers ----------------------------------------------------------------------

    private static JsonObject object(JsonObject o, String key, List<String> errors) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonObject()) {
            errors.add(key + " must be an object.");
            return null;
        }
        return e.getAsJsonObject();
    }

    private static String text(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    private static String text(BigDecimal d, String fallback) {
        return d == null ? fallback : d.toPlainString();
    }

    private static BigDecimal decimal(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String last4(String number) {
        return number.length() <= 4 ? number : number.substring(number.length() - 4);
    }
}
