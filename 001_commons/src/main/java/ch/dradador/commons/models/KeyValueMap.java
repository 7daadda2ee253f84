package ch.dradador.commons.models;

import java.util.HashMap;

/**
 * The JSON body of HttpClient's post and put: serialised as one flat object of its keys and values.
 */
public class KeyValueMap extends HashMap<String, Object> {
}
