package es.zentevia.los100primeros_lib.categoria;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import es.zentevia.los100primeros_lib.localizacion.CodigoNombre;

/**
 * Categoria (sector) de establecimientos de un pais, de GET sectores?pais=.
 * Su codigo es el parametro categoria de la busqueda de establecimientos.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Categoria extends CodigoNombre {
}
