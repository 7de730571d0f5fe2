package es.zentevia.los100primeros_lib.categoria;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import es.zentevia.los100primeros_lib.localizacion.CodigoNombre;

/**
 * Etiqueta de punto de venta, de GET pvtag?filtro=. Su codigo es el que se
 * envia como tag1..tag3 en la busqueda de establecimientos por filtros.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Filtro extends CodigoNombre {
}
