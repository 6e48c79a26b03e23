/*
 * Holds a song's title, artist, genre and lyrics; the constructor does not set lyrics, so they
 * stay null until setLyrics is called.
 */
package song;

public class Song {

    private String title;
    private String artist;
    private String genre;
    private String lyrics;

    public Song( String title, String artist, String genre) {
        this.artist = artist;
        this.genre = genre;
        this.title = title;
    }

    public void play(){
        System.out.println(lyrics);
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getGenre() {
        return genre;
    }

    @Override
    public String toString(){
        // Gives one library line, for example "Aprender a quererte by Morat   Pop", with three
        // spaces before the genre.
        return this.title + " by " + this.artist + "   " + this.genre;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }
    
}
