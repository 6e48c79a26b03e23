/*
 * Pairs a title with an ordered list of songs that may repeat; play runs each song's play in the
 * order added, and toString yields just the title for menu listings.
 */
package playlist;

import java.util.ArrayList;

import song.Song;

public class Playlist {
    private String title;
    private ArrayList<Song> songs;

    public Playlist(String title) {
        this.title = title;
        this.songs = new ArrayList<Song>();
    }

    public void play(){
        for(Song song : songs) song.play();
    }

    public void addSong(Song newSong){
        songs.add(newSong);
    }

    public ArrayList<Song> getSongs() {
        return songs;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString(){
        return title;
    }

    
}
