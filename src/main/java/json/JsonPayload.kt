package json

typealias JsonPayload = org.json.JSONObject
