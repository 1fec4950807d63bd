package unnamed;

/** Maps a RAW white balance temperature towards a tone. */
public interface ParamMapper {
    float mapTemperature(boolean isColdFromTone, float temperature, float tone, float averageGray);
}
