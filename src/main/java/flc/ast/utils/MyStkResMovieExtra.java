package flc.ast.utils;

/**
 * Extra data of a catalogue movie.
 */
public class MyStkResMovieExtra {
    /**
     * Left null unless set; HomeFragment passes it on unchanged.
     */
    public String releaseDate;
}
